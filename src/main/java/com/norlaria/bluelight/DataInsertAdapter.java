package com.norlaria.bluelight;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f;

class DataInsertAdapter extends c_2<FilterProfile> {
    DataInsertAdapter(FilterDaoImpl dao, t roomDatabase) {
        super(roomDatabase);
        database = dao;
    }

    @Override
    public void a(f statement, FilterProfile value) {
        // Positions 1 to 12 must match the column order written in the INSERT text.
        statement.a(1, value.getId());
        // A null name binds SQL NULL.
        if (value.getName() == null) {
            statement.a(2);
        } else {
            statement.a(2, value.getName());
        }

        statement.a(3, value.getColor());
        statement.a(4, value.getMax());
        statement.a(5, value.getMin());
        // Flags at positions 6, 8 and 12 are written as 1 or 0.
        statement.a(6, (long) (value.getBrightnessGoing() ? 1 : 0));
        statement.a(7, value.getBrightness());
        statement.a(8, (long) (value.getBiorhythmGoing() ? 1 : 0));
        statement.a(9, value.getBiorhythm());
        statement.a(10, value.getTemperature());
        statement.a(11, value.getColorId());
        statement.a(12, (long) (value.getGoing() ? 1 : 0));
    }

    @Override
    public String c() {
        // An existing row with the same id is replaced, not duplicated.
        String query = "INSERT OR REPLACE INTO `data_table`(`id`,`name`,`color`,`max`,`min`,`brightness_going`,`brightness`,`biorhythm_going`,`biorhythm`,`temperature`,`color_id`,`going`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        return query;
    }

    final FilterDaoImpl database;
}
