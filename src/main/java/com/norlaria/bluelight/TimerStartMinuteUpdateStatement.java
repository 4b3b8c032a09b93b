/*
 * Shared Room statement that changes start_minute of one timer_table row; placeholder 1 takes the
 * new minute and placeholder 2 the row id.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerStartMinuteUpdateStatement extends SharedSQLiteStatement {
    TimerStartMinuteUpdateStatement(ScheduleDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        String query = "UPDATE timer_table SET start_minute = ? WHERE id = ?";
        return query;
    }

    final ScheduleDao_Impl dao;
}
