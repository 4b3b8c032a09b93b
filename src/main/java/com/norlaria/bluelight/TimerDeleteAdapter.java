package com.norlaria.bluelight;

import androidx.room.b_2;
import androidx.room.t;

class TimerDeleteAdapter extends b_2<ScheduleEntry> {
    TimerDeleteAdapter(TimerDao dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public String c() {
        // Deletes only the timer row whose id is bound to the placeholder.
        String query = "DELETE FROM `timer_table` WHERE `id` = ?";
        return query;
    }

    final TimerDao database;
}
