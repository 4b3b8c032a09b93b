/*
 * A zero-argument function that builds a new AlarmScheduler for the stored BluelightService each
 * time invoke runs; nothing is cached between calls.
 */
package com.norlaria.bluelight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlarmSchedulerFactory
    extends Lambda<AlarmScheduler>
    implements Function0<AlarmScheduler> {
    AlarmSchedulerFactory(BluelightService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final AlarmScheduler invoke() {
        return new AlarmScheduler(service);
    }

    final BluelightService service;
}
