/*
 * Zero-argument Kotlin function used as the lazy initializer for AlarmScheduler's start intent;
 * invoke builds a PendingIntent with action "start".
 */
package com.norlaria.bluelight;

import android.app.PendingIntent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StartIntentProvider extends Lambda<PendingIntent> implements Function0<PendingIntent> {
    StartIntentProvider(AlarmScheduler scheduler) {
        super(0);
        this.scheduler = scheduler;
    }

    @Override
    public final PendingIntent invoke() {
        return AlarmScheduler.getPendingIntent(scheduler, "start");
    }

    final AlarmScheduler scheduler;
}
