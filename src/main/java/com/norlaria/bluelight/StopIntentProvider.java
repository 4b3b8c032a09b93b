/*
 * Zero-argument Kotlin function used as the lazy initializer for AlarmScheduler's end intent;
 * invoke builds a PendingIntent with action "stop".
 */
package com.norlaria.bluelight;

import android.app.PendingIntent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StopIntentProvider extends Lambda<PendingIntent> implements Function0<PendingIntent> {
    StopIntentProvider(AlarmScheduler scheduler) {
        super(0);
        this.scheduler = scheduler;
    }

    @Override
    public final PendingIntent invoke() {
        return AlarmScheduler.getPendingIntent(scheduler, "stop");
    }

    final AlarmScheduler scheduler;
}
