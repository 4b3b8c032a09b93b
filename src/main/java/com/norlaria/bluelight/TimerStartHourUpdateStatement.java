package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

/**
 * Changes only the start hour of one timer row.
 */
class TimerStartHourUpdateStatement extends B {
    TimerStartHourUpdateStatement(TimerDao dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Bind the new start hour first and the timer id second.
        String query = "UPDATE timer_table SET start_hour = ? WHERE id = ?";
        return query;
    }

    final TimerDao database;
}
