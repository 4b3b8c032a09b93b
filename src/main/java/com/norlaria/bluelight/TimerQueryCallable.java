package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.b.a_2;
import androidx.room.b.b_2;
import androidx.room.w;

import java.util.concurrent.Callable;

/**
 * Reads at most one timer row from the query result into a ScheduleEntry.
 */
class TimerQueryCallable implements Callable<ScheduleEntry> {

    final w query;
    final TimerDao database;
    TimerQueryCallable(TimerDao dao, w roomQuery) {
        database = dao;
        query = roomQuery;
    }

    public ScheduleEntry call() {
        Cursor queryResult = b_2.a(database.database, query, false);
        Cursor cursor = queryResult;

        ScheduleEntry entry; try {
            int idIndex = a_2.a(cursor, "id");
            int nameIndex = a_2.a(cursor, "name");
            int goingIndex = a_2.a(cursor, "going");
            int startHourIndex = a_2.a(cursor, "start_hour");
            int startMinuteIndex = a_2.a(cursor, "start_minute");
            int endHourIndex = a_2.a(cursor, "end_hour");
            int endMinuteIndex = a_2.a(cursor, "end_minute");
            // Only the first row is used; an empty result yields null rather than an exception.
            if(cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                // going is stored as an integer; any nonzero value means enabled.
                boolean going = cursor.getInt(goingIndex) != 0;
                int startHour = cursor.getInt(startHourIndex);
                int startMinute = cursor.getInt(startMinuteIndex);
                int endHour = cursor.getInt(endHourIndex);
                int endMinute = cursor.getInt(endMinuteIndex);
                entry = new ScheduleEntry(id, name, going, startHour, startMinute, endHour, endMinute);
            } else {
                entry = null;
            }
        } finally {
            // Closed in finally so the cursor is released even if a column read throws.
            cursor.close();
        }

        return entry;
    }

    protected void finalize() {
        query.d();
    }
}
