/*
 * Shared Room statement that sets the going column of one data_table row; placeholder 1 takes the
 * new value and placeholder 2 the row id.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DataGoingUpdateStatement extends SharedSQLiteStatement {
    DataGoingUpdateStatement(LightDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        String query = "UPDATE data_table SET going = ? WHERE id = ?";
        return query;
    }

    final LightDao_Impl dao;
}
