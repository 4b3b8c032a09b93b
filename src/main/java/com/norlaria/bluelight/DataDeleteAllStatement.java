package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

class DataDeleteAllStatement extends B {
    DataDeleteAllStatement(FilterDaoImpl dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Clears every filter profile row; there are no bound arguments.
        String query = "DELETE FROM data_table";
        return query;
    }

    final FilterDaoImpl database;
}
