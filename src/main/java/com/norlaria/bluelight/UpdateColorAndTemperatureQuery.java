/*
 * Room shared statement that sets color, color id and temperature on the data_table row with the
 * given id. The four placeholders bind in that order, with id last.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateColorAndTemperatureQuery extends SharedSQLiteStatement {
    final LightDao_Impl dao;

    UpdateColorAndTemperatureQuery(LightDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE data_table SET color = ?, color_id = ?, temperature = ? WHERE id = ?";
    }
}
