package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

class TimerEndMinuteUpdateStatement extends B {
    TimerEndMinuteUpdateStatement(TimerDao dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Bind the new end minute first and the timer id second.
        String query = "UPDATE timer_table SET end_minute = ? WHERE id = ?";
        return query;
    }

    final TimerDao database;
}
