/*
 * Holds one reusable Room UPDATE statement: the first bound value goes into brightness_going, and
 * the second picks the data_table row by id.
 */
package com.norlaria.bluelight;

class DataBrightnessGoingUpdateQuery extends androidx.room.SharedSQLiteStatement {
    DataBrightnessGoingUpdateQuery(LightDao_Impl dao, androidx.room.RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    // SQL run by this statement
    @Override
    public String createQuery() {
        final String _query = "UPDATE data_table SET brightness_going = ? WHERE id = ?";
        return _query;
    }

    final LightDao_Impl dao;
}
