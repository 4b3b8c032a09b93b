package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

class DataGoingUpdateStatement extends B {
    DataGoingUpdateStatement(FilterDaoImpl dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Bind the new going value first and the row id second.
        String query = "UPDATE data_table SET going = ? WHERE id = ?";
        return query;
    }

    final FilterDaoImpl database;
}
