package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Ranges are passed start before end, for both the hours and the temperatures.
 */
public interface ScheduleDao {
    LiveData<List<ScheduleEntry>> getAll();

    LiveData<ScheduleEntry> getById(int id);

    int count();

    void insert(ScheduleEntry currentItem);

    void setEnabled(int id, boolean enabled);

    void updateRange(int id, int start_hour, int end_hour);

    void updateTemperatureRange(int id, int start_temperature, int end_temperature);

}
