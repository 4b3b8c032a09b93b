/*
 * Room insert adapter that writes a FilterProfile as one data_table row, binding its getters to
 * the twelve placeholders in the column order of the INSERT.
 */
package com.norlaria.bluelight;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class DataInsertAdapter extends EntityInsertionAdapter<FilterProfile> {
    DataInsertAdapter(LightDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FilterProfile value) {
        statement.bindLong(1, value.getId());
        // A null name is bound as SQL NULL rather than as a string.
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }

        statement.bindLong(3, value.getColor());
        // The max column receives getIntensity().
        statement.bindLong(4, value.getIntensity());
        statement.bindLong(5, value.getMin());
        // Booleans are stored as 1 or 0; the query callables read any nonzero value back as true.
        statement.bindLong(6, (long) (value.getDimmed() ? 1 : 0));
        statement.bindLong(7, value.getBrightness());
        statement.bindLong(8, (long) (value.getScheduled() ? 1 : 0));
        // The float alpha goes into the biorhythm column as a double.
        statement.bindDouble(9, value.getAlpha());
        statement.bindLong(10, value.getTemperature());
        statement.bindLong(11, value.getIconId());
        statement.bindLong(12, (long) (value.getVisible() ? 1 : 0));
    }

    @Override
    public String createQuery() {
        // OR REPLACE removes a row that conflicts on a unique constraint and then inserts, instead
        // of failing the insert.
        String query = "INSERT OR REPLACE INTO `data_table`(`id`,`name`,`color`,`max`,`min`,`brightness_going`,`brightness`,`biorhythm_going`,`biorhythm`,`temperature`,`color_id`,`going`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        return query;
    }

    final LightDao_Impl dao;
}
