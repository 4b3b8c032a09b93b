/*
 * Runs a prepared Room query against the DAO's __db and maps every result row, in cursor order, to
 * a ScheduleEntry in a list. Column positions are resolved once by name, so all seven columns must
 * be present but may come in any order. No rows gives an empty list, not null. The cursor is
 * closed in a finally block, and the query object is released when the callable is finalized.
 */
package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TimerListQueryCallable implements Callable<List<ScheduleEntry>> {

    final RoomSQLiteQuery query;
    final ScheduleDao_Impl dao;
    TimerListQueryCallable(ScheduleDao_Impl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        query = roomQuery;
    }

    public List<ScheduleEntry> call() {
        Cursor cursor = DBUtil.query(dao.__db, query, false);

        List entries; try {
            // A missing column throws IllegalArgumentException here, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int goingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "going");
            int startHourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_hour");
            int startMinuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_minute");
            int endHourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_hour");
            int endMinuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_minute");
            // The list is presized to the row count.
            ArrayList result = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so with zero rows the loop body never runs.
            while(cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                // Any nonzero stored value reads as enabled.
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
            // Closes the cursor whether mapping succeeds or throws.
            cursor.close();
        }

        return entries;
    }

    protected void finalize() {
        query.release();
    }
}
