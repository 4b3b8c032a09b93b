/*
 * Room insert adapter that writes a ScheduleEntry as one timer_table row, binding its getters to
 * the seven placeholders in the column order of the INSERT.
 */
package com.norlaria.bluelight;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class TimerInsertAdapter extends EntityInsertionAdapter<ScheduleEntry> {
    TimerInsertAdapter(ScheduleDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ScheduleEntry value) {
        statement.bindLong(1, value.getId());
        // A null name is bound as SQL NULL.
        if(value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }

        // isEnabled() is stored in the going column as 1 or 0, and the query callables read any
        // nonzero value as true.
        long going = (long)(value.isEnabled() ? 1 : 0);
        statement.bindLong(3, going);
        statement.bindLong(4, value.getStartHour());
        statement.bindLong(5, value.getStartMinute());
        statement.bindLong(6, value.getEndHour());
        statement.bindLong(7, value.getEndMinute());
    }

    @Override
    public String createQuery() {
        // OR REPLACE removes a row that conflicts on a unique constraint and then inserts, instead
        // of failing the insert.
        String query = "INSERT OR REPLACE INTO `timer_table`(`id`,`name`,`going`,`start_hour`,`start_minute`,`end_hour`,`end_minute`) VALUES (?,?,?,?,?,?,?)";
        return query;
    }

    final ScheduleDao_Impl dao;
}
