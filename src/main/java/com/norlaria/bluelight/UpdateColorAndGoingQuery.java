/*
 * Room shared statement that sets color, color id and going = 1 on the data_table row with the
 * given id. The placeholders bind color, color id, id.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateColorAndGoingQuery extends SharedSQLiteStatement {
    final LightDao_Impl dao;

    UpdateColorAndGoingQuery(LightDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE data_table SET color = ?, color_id = ?, going = 1 WHERE id = ?";
    }
}
