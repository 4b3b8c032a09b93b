package com.norlaria.bluelight;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f;

class TimerInsertAdapter extends c_2<ScheduleEntry> {
    TimerInsertAdapter(TimerDao dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public void a(f statement, ScheduleEntry value) {
        statement.a(1, value.getId());
        // A null name is bound as SQL NULL instead of a string.
        if(value.getName() == null) {
            statement.a(2);
        } else {
            statement.a(2, value.getName());
        }

        // Booleans are stored as 1 or 0.
        long going = (long)(value.isEnabled() ? 1 : 0);
        statement.a(3, going);
        statement.a(4, value.getStartHour());
        statement.a(5, value.getStartMinute());
        statement.a(6, value.getEndHour());
        statement.a(7, value.getEndMinute());
    }

    @Override
    public String c() {
        // OR REPLACE overwrites any existing row with the same id.
        String query = "INSERT OR REPLACE INTO `timer_table`(`id`,`name`,`going`,`start_hour`,`start_minute`,`end_hour`,`end_minute`) VALUES (?,?,?,?,?,?,?)";
        return query;
    }

    final TimerDao database;
}
