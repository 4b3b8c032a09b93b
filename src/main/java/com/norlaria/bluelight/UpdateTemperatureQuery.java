package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateTemperatureQuery extends SharedSQLiteStatement {
    final FilterDaoImpl dao;

    UpdateTemperatureQuery(FilterDaoImpl filterDaoImpl, RoomDatabase db) {
        super(db);
        this.dao = filterDaoImpl;
    }

    @Override
    public String createQuery() {
        // Placeholder 1 binds the new temperature and placeholder 2 binds the row id.
        return "UPDATE data_table SET temperature = ? WHERE id = ?";
    }
}
