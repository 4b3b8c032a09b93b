/*
 * Room shared statement that sets only the temperature of the data_table row with the given id. It
 * binds temperature first and id second.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateTemperatureQuery extends SharedSQLiteStatement {
    final LightDao_Impl dao;

    UpdateTemperatureQuery(LightDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE data_table SET temperature = ? WHERE id = ?";
    }
}
