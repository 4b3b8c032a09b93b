package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimerLiveDataFactory
    extends Lambda<LiveData<ScheduleEntry>>
    implements Function0<LiveData<ScheduleEntry>> {
    TimerLiveDataFactory(BluelightService bluelightservice) {
        super(0);
        service = bluelightservice;
    }

    @Override
    public final LiveData<ScheduleEntry> invoke() {
        return BluelightService.getTimerRepository(service).getCurrentFilter();
    }

    final BluelightService service;
}
