/*
 * Declares reads and single-field writes on stored schedule entries by id. updateStart and
 * updateEnd each set one hour and minute pair.
 */
package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Times are passed hour before minute.
 */
public interface ScheduleDao {
    LiveData<List<ScheduleEntry>> getAll();

    LiveData<ScheduleEntry> getById(int id);

    int count();

    void insert(ScheduleEntry currentItem);

    void setEnabled(int id, boolean enabled);

    void updateEnd(int id, int hour, int minute);

    void updateStart(int id, int hour, int minute);

}
