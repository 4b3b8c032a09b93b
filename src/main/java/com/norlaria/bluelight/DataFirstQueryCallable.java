/*
 * Runs a prepared Room query against the DAO's database and turns the first result row into a
 * FilterProfile, or returns null when the query yields no row. Column positions are looked up by
 * name, so the query may select columns in any order but must include all twelve. The cursor is
 * closed in a finally block, and the query object is released only when the callable is finalized.
 */
package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class DataFirstQueryCallable implements Callable<FilterProfile> {

    final RoomSQLiteQuery query;
    final LightDao_Impl dao;
    DataFirstQueryCallable(LightDao_Impl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        query = roomQuery;
    }

    public FilterProfile call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);

        FilterProfile profile;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int maxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max");
            int minIndex = CursorUtil.getColumnIndexOrThrow(cursor, "min");
            int brightnessGoingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brightness_going");
            int brightnessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brightness");
            int biorhythmGoingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "biorhythm_going");
            int biorhythmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "biorhythm");
            int temperatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
            int colorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_id");
            int goingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "going");
            // Only the first row is read, and any further rows are ignored.
            if(cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                int color = cursor.getInt(colorIndex);
                int max = cursor.getInt(maxIndex);
                int min = cursor.getInt(minIndex);
                // Booleans are stored as integers, and any nonzero value reads as true, so 2 gives
                // true just as 1 does.
                boolean brightnessGoing = cursor.getInt(brightnessGoingIndex) != 0;
                int brightness = cursor.getInt(brightnessIndex);
                boolean biorhythmGoing = cursor.getInt(biorhythmGoingIndex) != 0;
                float biorhythm = cursor.getFloat(biorhythmIndex);
                int temperature = cursor.getInt(temperatureIndex);
                int colorId = cursor.getInt(colorIdIndex);
                boolean going = cursor.getInt(goingIndex) != 0;
                // Argument order follows the column order id, name, color, max, min and so on,
                // which is the same order DataInsertAdapter binds.
                profile = new FilterProfile(id, name, color, max, min, brightnessGoing, brightness, biorhythmGoing, biorhythm, temperature, colorId, going);
            } else {
                profile = null;
            }
        } finally {
            // Runs on both success and exception, so the cursor is closed on every path.
            cursor.close();
        }

        return profile;
    }

    protected void finalize() {
        // Hands the query object back to Room's pool of reusable queries.
        query.release();
    }
}
