package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

class TimerStartMinuteUpdateStatement extends B {
    TimerStartMinuteUpdateStatement(TimerDao dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Bind the new start minute first and the timer id second.
        String query = "UPDATE timer_table SET start_minute = ? WHERE id = ?";
        return query;
    }

    final TimerDao database;
}
