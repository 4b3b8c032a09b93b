package com.norlaria.bluelight;

import android.database.Cursor;

import androidx.room.b.a_2;
import androidx.room.b.b_2;
import androidx.room.w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query result to a FilterProfile, keeping cursor order.
 */
class DataListQueryCallable implements Callable<List<FilterProfile>> {

    final w query;
    final FilterDaoImpl database;
    DataListQueryCallable(FilterDaoImpl dao, w roomQuery) {
        database = dao;
        query = roomQuery;
    }

    public List<FilterProfile> call() {
        Cursor queryResult = b_2.a(database.database, query, false);
        Cursor cursor = queryResult;

        List profiles;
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
            // An empty result gives an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.getString(nameIndex);
                int color = cursor.getInt(colorIndex);
                int max = cursor.getInt(maxIndex);
                int min = cursor.getInt(minIndex);
                // Stored flags read as true for any nonzero value.
                boolean brightnessGoing = cursor.getInt(brightnessGoingIndex) != 0;
                int brightness = cursor.getInt(brightnessIndex);
                boolean biorhythmGoing = cursor.getInt(biorhythmGoingIndex) != 0;
                // biorhythm is read as a float; every other number is read as an int.
                float biorhythm = cursor.getFloat(biorhythmIndex);
                int temperature = cursor.getInt(temperatureIndex);
                int colorId = cursor.getInt(colorIdIndex);
                boolean going = cursor.getInt(goingIndex) != 0;
                FilterProfile profile = new FilterProfile(id, name, color, max, min, brightnessGoing, brightness, biorhythmGoing, biorhythm, temperature, colorId, going);
                result.add(profile);
            }

            profiles = result;
        } finally {
            // Runs on success and failure alike, so the cursor is always closed.
            cursor.close();
        }

        return profiles;
    }

    protected void finalize() {
        query.d();
    }
}
