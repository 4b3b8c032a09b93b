/*
 * Room delete adapter for ScheduleEntry that removes the timer_table row whose id matches the
 * passed entity; no other field of the entity is used.
 */
package com.norlaria.bluelight;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TimerDeleteAdapter extends EntityDeletionOrUpdateAdapter<ScheduleEntry> {
    TimerDeleteAdapter(ScheduleDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        String query = "DELETE FROM `timer_table` WHERE `id` = ?";
        return query;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ScheduleEntry value) {
        // Placeholder 1 takes the id; this is the only value bound.
        statement.bindLong(1, value.getId());
    }

    final ScheduleDao_Impl dao;
}
