package com.norlaria.bluelight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FilterViewFactory
    extends Lambda<AlarmScheduler>
    implements Function0<AlarmScheduler> {
    FilterViewFactory(BluelightService bluelightservice) {
        super(0);
        service = bluelightservice;
    }

    @Override
    public final AlarmScheduler invoke() {
        return new AlarmScheduler(service);
    }

    final BluelightService service;
}
