/*
 * Fetches, on demand, the LiveData of the current ScheduleEntry from the service's timer
 * repository; this is the type that TimerObserver receives.
 */
package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimerLiveDataFactory
    extends Lambda<LiveData<ScheduleEntry>>
    implements Function0<LiveData<ScheduleEntry>> {
    TimerLiveDataFactory(BluelightService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final LiveData<ScheduleEntry> invoke() {
        return BluelightService.getTimerRepository(service).getCurrentItem();
    }

    final BluelightService service;
}
