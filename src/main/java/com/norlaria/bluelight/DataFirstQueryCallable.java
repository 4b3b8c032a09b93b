package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.b.a_2;
import androidx.room.b.b_2;
import androidx.room.w;

import java.util.concurrent.Callable;

/**
 * Reads the first filter profile row of the query result, or null when there is none.
 */
class DataFirstQueryCallable implements Callable<FilterProfile> {

    final w query;
    final FilterDaoImpl database;
    DataFirstQueryCallable(FilterDaoImpl dao, w roomQuery) {
        database = dao;
        query = roomQuery;
    }

    public FilterProfile call() {
        Cursor queryResult = b_2.a(database.database, query, false);
        Cursor cursor = queryResult;

        FilterProfile profile;
        try {
            int idIndex = a_2.a(cursor, "id");
            int nameIndex = a_2.a(cursor, "name");
            int colorIndex = a_2.a(cursor, "color");
            int maxIndex = a_2.a(cursor, "max");
            int minIndex = a_2.a(cursor, "min");
            int brightnessGoingIndex = a_2.a(cursor, "brightness_going");
            int brightnessIndex = a_2.a(cursor, "brightness");
            int biorhythmGoingIndex = a_2.a(cursor, "biorhythm_going");
            int biorhythmIndex = a_2.a(cursor, "biorhythm");
            int temperatureIndex = a_2.a(cursor, "temperature");
            int colorIdIndex = a_2.a(cursor, "color_id");
            int goingIndex = a_2.a(cursor, "going");
            // Rows after the first are ignored.
            if(cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                int color = cursor.getInt(colorIndex);
                int max = cursor.getInt(maxIndex);
                int min = cursor.getInt(minIndex);
                // Flags are stored as integers; any nonzero value reads as true.
                boolean brightnessGoing = cursor.getInt(brightnessGoingIndex) != 0;
                int brightness = cursor.getInt(brightnessIndex);
                boolean biorhythmGoing = cursor.getInt(biorhythmGoingIndex) != 0;
                // biorhythm is the only column read as a float.
                float biorhythm = cursor.getFloat(biorhythmIndex);
                int temperature = cursor.getInt(temperatureIndex);
                int colorId = cursor.getInt(colorIdIndex);
                boolean going = cursor.getInt(goingIndex) != 0;
                profile = new FilterProfile(id, name, color, max, min, brightnessGoing, brightness, biorhythmGoing, biorhythm, temperature, colorId, going);
            } else {
                profile = null;
            }
        } finally {
            // Closed in finally so a failed read still releases the cursor.
            cursor.close();
        }

        return profile;
    }

    protected void finalize() {
        query.d();
    }
}
