/*
 * Shared Room statement that removes every row from data_table; it has no placeholders, so nothing
 * is bound before it runs.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DataDeleteAllStatement extends SharedSQLiteStatement {
    DataDeleteAllStatement(LightDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        String query = "DELETE FROM data_table";
        return query;
    }

    final LightDao_Impl dao;
}
