package com.norlaria.bluelight;

import android.app.PendingIntent;

import d.e.a.a_2;
import d.e.b.h;

/**
 * Supplies the alarm PendingIntent with action "stop", returned by getEndIntent.
 */
final class StopIntentProvider extends h<PendingIntent> implements a_2<PendingIntent> {
    StopIntentProvider(AlarmScheduler scheduler) {
        super(0);
        this.scheduler = scheduler;
    }

    @Override
    public final PendingIntent c() {
        return AlarmScheduler.getPendingIntent(scheduler, "stop");
    }

    final AlarmScheduler scheduler;
}
