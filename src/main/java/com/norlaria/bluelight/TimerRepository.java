/*
 * Wraps ScheduleDao for the timer screens. Two LiveData streams are made once in the constructor
 * and handed out as they are, and the update methods pass straight through to the dao. Those
 * methods take a Continuation but finish on the calling thread and always return Unit. Because the
 * dao writes block, and in ScheduleDao_Impl check that they are off the main thread, callers must
 * already be on a background thread.
 */
package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class TimerRepository {
    private final ScheduleDao dao;
    private final LiveData<ScheduleEntry> currentItem;
    private final LiveData<List<ScheduleEntry>> allItems;

    public TimerRepository(ScheduleDao dao) {
        this.dao = dao;
        // Both LiveData objects are fetched once here, so every observer shares them. The current
        // entry is always id 1.
        this.currentItem = this.dao.getById(1);
        this.allItems = this.dao.getAll();
    }

    public final LiveData<ScheduleEntry> getCurrentItem() {
        return this.currentItem;
    }

    /**
     * These methods call the dao directly on the calling thread and never suspend; the
     * continuation is not used.
     */
    public final Object updateStart(int id, int hour, int minute, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        this.dao.updateStart(id, hour, minute);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A failure from the dao is thrown here, not returned.
     */
    public final Object setEnabled(int id, boolean isActivated, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        this.dao.setEnabled(id, isActivated);
        return kotlin.Unit.INSTANCE;
    }

    public final LiveData<List<ScheduleEntry>> getAllItems() {
        return this.allItems;
    }

    /**
     * Same direct pass-through as updateStart, for the end hour and minute.
     */
    public final Object updateEnd(int id, int hour, int minute, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        this.dao.updateEnd(id, hour, minute);
        return kotlin.Unit.INSTANCE;
    }
}
