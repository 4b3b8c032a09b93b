/*
 * Holds the SQL text of the reusable update statement that LightDao_Impl.updateColorAndGoing
 * acquires, binds by position and releases. SharedSQLiteStatement calls createQuery to get that
 * SQL when it compiles the statement.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Updates one filter profile's color, color_id and going together.
 */
class DataColorAndGoingUpdateStatement extends SharedSQLiteStatement {
    DataColorAndGoingUpdateStatement(LightDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Bind order is color, color_id, going, and the row id last.
        String query = "UPDATE data_table SET color = ?, color_id = ?, going = ? WHERE id = ?";
        return query;
    }

    final LightDao_Impl dao;
}
