package com.norlaria.bluelight;

import androidx.room.b_2;
import androidx.room.t;

class DataDeleteAdapter extends b_2<FilterProfile> {
    DataDeleteAdapter(FilterDaoImpl dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Removes only the profile row whose id is bound here.
        String query = "DELETE FROM `data_table` WHERE `id` = ?";
        return query;
    }

    final FilterDaoImpl database;
}
