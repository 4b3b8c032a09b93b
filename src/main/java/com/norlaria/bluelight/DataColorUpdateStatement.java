package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

/**
 * Updates one filter profile's color, color_id and going together.
 */
class DataColorUpdateStatement extends B {
    DataColorUpdateStatement(FilterDaoImpl dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Bind order is color, color_id, going, and the row id last.
        String query = "UPDATE data_table SET color = ?, color_id = ?, going = ? WHERE id = ?";
        return query;
    }

    final FilterDaoImpl database;
}
