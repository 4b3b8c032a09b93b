package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.b.a_2;
import androidx.room.b.b_2;
import androidx.room.w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query result to a ScheduleEntry, keeping cursor order.
 */
class TimerListQueryCallable implements Callable<List<ScheduleEntry>> {

    final w query;
    final TimerDao database;
    TimerListQueryCallable(TimerDao dao, w roomQuery) {
        database = dao;
        query = roomQuery;
    }

    public List<ScheduleEntry> call() {
        Cursor queryResult = b_2.a(database.database, query, false);
        Cursor cursor = queryResult;

        List entries; try {
            int idIndex = a_2.a(cursor, "id");
            int nameIndex = a_2.a(cursor, "name");
            int goingIndex = a_2.a(cursor, "going");
            int startHourIndex = a_2.a(cursor, "start_hour");
            int startMinuteIndex = a_2.a(cursor, "start_minute");
            int endHourIndex = a_2.a(cursor, "end_hour");
            int endMinuteIndex = a_2.a(cursor, "end_minute");
            // Sized from the row count; an empty result gives an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                // Any nonzero stored value reads as true.
                boolean going = cursor.getInt(goingIndex) != 0;
                int startHour = cursor.getInt(startHourIndex);
                int startMinute = cursor.getInt(startMinuteIndex);
                int endHour = cursor.getInt(endHourIndex);
                int endMinute = cursor.getInt(endMinuteIndex);
                ScheduleEntry entry = new ScheduleEntry(id, name, going, startHour, startMinute, endHour, endMinute);
                result.add(entry);
            }

            entries = result;
        } finally {
            // Runs even when reading a row fails, so the cursor never stays open.
            cursor.close();
        }

        return entries;
    }

    protected void finalize() {
        query.d();
    }
}
