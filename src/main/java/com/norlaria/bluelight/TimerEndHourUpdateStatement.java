/*
 * Shared Room statement that changes end_hour of one timer_table row; placeholder 1 takes the new
 * hour and placeholder 2 the row id.
 */
package com.norlaria.bluelight;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerEndHourUpdateStatement extends SharedSQLiteStatement {
    TimerEndHourUpdateStatement(ScheduleDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        String query = "UPDATE timer_table SET end_hour = ? WHERE id = ?";
        return query;
    }

    final ScheduleDao_Impl dao;
}
