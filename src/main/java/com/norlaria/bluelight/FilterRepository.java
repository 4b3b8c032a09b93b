package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class FilterRepository {
    private final ScheduleDao dao;
    private final LiveData<ScheduleEntry> currentFilter;
    private final LiveData<List<ScheduleEntry>> allFilters;

    public FilterRepository(ScheduleDao dao) {
        this.dao = dao;
        // Both LiveData objects are fetched once here, so every observer shares them. The current
        // entry is always id 1.
        this.currentFilter = this.dao.getById(1);
        this.allFilters = this.dao.getAll();
    }

    public final LiveData<ScheduleEntry> getCurrentFilter() {
        return this.currentFilter;
    }

    /**
     * These methods call the dao directly on the calling thread and never suspend; the
     * continuation is not used.
     */
    public final Object updateValues(int id, int first, int second, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        this.dao.updateTemperatureRange(id, first, second);
        return kotlin.Unit.INSTANCE;
    }

    public final Object setEnabled(int id, boolean isActivated, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        this.dao.setEnabled(id, isActivated);
        return kotlin.Unit.INSTANCE;
    }

    public final LiveData<List<ScheduleEntry>> getAllFilters() {
        return this.allFilters;
    }

    public final Object saveValues(int id, int first, int second, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        this.dao.updateRange(id, first, second);
        return kotlin.Unit.INSTANCE;
    }
}
