/*
 * Reusable Room statement that stores its first bound value as max on the data_table row whose id
 * is bound second.
 */
package com.norlaria.bluelight;

class DataMaxUpdateQuery extends androidx.room.SharedSQLiteStatement {
    DataMaxUpdateQuery(LightDao_Impl dao, androidx.room.RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    // SQL run by this statement
    @Override
    public String createQuery() {
        final String _query = "UPDATE data_table SET max = ? WHERE id = ?";
        return _query;
    }

    final LightDao_Impl dao;
}
