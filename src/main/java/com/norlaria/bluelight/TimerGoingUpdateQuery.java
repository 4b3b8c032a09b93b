package com.norlaria.bluelight;

class TimerGoingUpdateQuery extends androidx.room.SharedSQLiteStatement {
    TimerGoingUpdateQuery(ScheduleDao_Impl dao, androidx.room.RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    // SQL run by this statement
    @Override
    public String createQuery() {
        // Parameter 1 is going, which ScheduleDao_Impl binds as 1 or 0; parameter 2 the id.
        final String _query = "UPDATE timer_table SET going = ? WHERE id = ?";
        return _query;
    }

    final ScheduleDao_Impl dao;
}
