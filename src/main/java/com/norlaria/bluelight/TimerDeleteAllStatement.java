/*
 * Shared Room statement that removes every row from timer_table; it has no placeholders, so
 * nothing is bound before it runs.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerDeleteAllStatement extends SharedSQLiteStatement {
    TimerDeleteAllStatement(ScheduleDao_Impl timerDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = timerDao;
    }

    @Override
    public String createQuery() {
        String query = "DELETE FROM timer_table";
        return query;
    }

    final ScheduleDao_Impl dao;
}
