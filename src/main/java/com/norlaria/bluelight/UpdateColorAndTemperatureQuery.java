package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateColorAndTemperatureQuery extends SharedSQLiteStatement {
    final FilterDaoImpl dao;

    UpdateColorAndTemperatureQuery(FilterDaoImpl filterDaoImpl, RoomDatabase db) {
        super(db);
        this.dao = filterDaoImpl;
    }

    @Override
    public String createQuery() {
        // Bind order: 1 color, 2 color_id, 3 temperature, 4 row id.
        return "UPDATE data_table SET color = ?, color_id = ?, temperature = ? WHERE id = ?";
    }
}
