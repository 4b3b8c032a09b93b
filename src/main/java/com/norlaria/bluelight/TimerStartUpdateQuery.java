/*
 * Stores a start hour and minute, bound as parameters 1 and 2, on the timer_table row with id
 * parameter 3, and also sets going to 1.
 */
package com.norlaria.bluelight;

class TimerStartUpdateQuery extends androidx.room.SharedSQLiteStatement {
    TimerStartUpdateQuery(ScheduleDao_Impl dao, androidx.room.RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    // SQL run by this statement
    @Override
    public String createQuery() {
        final String _query = "UPDATE timer_table SET start_hour = ?, start_minute = ?, going = 1 WHERE id = ?";
        return _query;
    }

    final ScheduleDao_Impl dao;
}
