/*
 * Runs a prepared Room query against the DAO's database and maps every result row, in cursor
 * order, to a FilterProfile in a list. Column positions are resolved once by name before the loop,
 * so the query must include all twelve columns but may order them freely. A query with no rows
 * yields an empty list, not null. The cursor is closed in a finally block, and the query object is
 * released when the callable is finalized.
 */
package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class DataListQueryCallable implements Callable<List<FilterProfile>> {

    final RoomSQLiteQuery query;
    final LightDao_Impl dao;
    DataListQueryCallable(LightDao_Impl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        query = roomQuery;
    }

    public List<FilterProfile> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);

        List profiles;
        try {
            // A missing column throws IllegalArgumentException here, before any row is read.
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
            // The list is presized to the cursor's row count, so appending never grows it.
            ArrayList result = new ArrayList(cursor.getCount());

            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0;
            // with zero rows the loop body never runs.
            while(cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                int color = cursor.getInt(colorIndex);
                int max = cursor.getInt(maxIndex);
                int min = cursor.getInt(minIndex);
                // Integers stored for booleans read as true when nonzero, for example 1 or 2.
                boolean brightnessGoing = cursor.getInt(brightnessGoingIndex) != 0;
                int brightness = cursor.getInt(brightnessIndex);
                boolean biorhythmGoing = cursor.getInt(biorhythmGoingIndex) != 0;
                float biorhythm = cursor.getFloat(biorhythmIndex);
                int temperature = cursor.getInt(temperatureIndex);
                int colorId = cursor.getInt(colorIdIndex);
                boolean going = cursor.getInt(goingIndex) != 0;
                // Argument order matches the column order that DataInsertAdapter binds.
                FilterProfile profile = new FilterProfile(id, name, color, max, min, brightnessGoing, brightness, biorhythmGoing, biorhythm, temperature, colorId, going);
                result.add(profile);
            }

            profiles = result;
        } finally {
            // Closes the cursor on both the success and the exception path.
            cursor.close();
        }

        return profiles;
    }

    protected void finalize() {
        // Returns the query object to Room's pool of reusable queries.
        query.release();
    }
}
