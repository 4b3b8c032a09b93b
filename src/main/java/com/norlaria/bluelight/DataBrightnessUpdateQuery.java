/*
 * Reusable Room statement that writes its first bound value to the brightness column of the
 * data_table row whose id is bound second.
 */
package com.norlaria.bluelight;

class DataBrightnessUpdateQuery extends androidx.room.SharedSQLiteStatement {
    DataBrightnessUpdateQuery(LightDao_Impl dao, androidx.room.RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    // SQL run by this statement
    @Override
    public String createQuery() {
        final String _query = "UPDATE data_table SET brightness = ? WHERE id = ?";
        return _query;
    }

    final LightDao_Impl dao;
}
