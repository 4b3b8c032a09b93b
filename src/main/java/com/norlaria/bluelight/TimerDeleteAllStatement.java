package com.norlaria.bluelight;

import androidx.room.B;
import androidx.room.t;

/**
 * Removes every timer row; the statement takes no bound arguments.
 */
class TimerDeleteAllStatement extends B {
    TimerDeleteAllStatement(TimerDao timerDao, t roomDatabase) {
        super(roomDatabase);
        database = timerDao;
    }

    @Override
    public String c() {
        // Every row of timer_table is deleted, whatever its id or state.
        String query = "DELETE FROM timer_table";
        return query;
    }

    final TimerDao database;
}
