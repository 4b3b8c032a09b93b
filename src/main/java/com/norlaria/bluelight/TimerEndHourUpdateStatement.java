package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

class TimerEndHourUpdateStatement extends B {
    TimerEndHourUpdateStatement(TimerDao dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // The new end hour binds first, the timer id second.
        String query = "UPDATE timer_table SET end_hour = ? WHERE id = ?";
        return query;
    }

    final TimerDao database;
}
