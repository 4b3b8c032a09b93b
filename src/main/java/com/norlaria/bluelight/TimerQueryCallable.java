/*
 * Runs a prepared Room query against the DAO's __db and turns the first result row into a
 * ScheduleEntry, or returns null when there is no row. Columns are found by name, so all seven
 * must be present. The cursor is closed in a finally block, and the query object is released when
 * the callable is finalized.
 */
package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class TimerQueryCallable implements Callable<ScheduleEntry> {

    final RoomSQLiteQuery query;
    final ScheduleDao_Impl dao;
    TimerQueryCallable(ScheduleDao_Impl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        query = roomQuery;
    }

    public ScheduleEntry call() {
        Cursor cursor = DBUtil.query(dao.__db, query, false);

        ScheduleEntry entry; try {
            // A missing column throws IllegalArgumentException here, before the row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int goingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "going");
            int startHourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_hour");
            int startMinuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_minute");
            int endHourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_hour");
            int endMinuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_minute");
            // Only the first row is read, and any further rows are ignored.
            if(cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                // Any nonzero stored value reads as true.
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
            // Closes the cursor whether mapping succeeds or throws.
            cursor.close();
        }

        return entry;
    }

    protected void finalize() {
        query.release();
    }
}
