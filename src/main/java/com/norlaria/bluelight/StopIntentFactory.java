/*
 * Supplies the PendingIntent from NotificationHelper that sends the "stop" action, with request
 * code 101, distinct from the start code 100 and the destroy code 102.
 */
package com.norlaria.bluelight;

import android.app.PendingIntent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StopIntentFactory
    extends Lambda<PendingIntent>
    implements Function0<PendingIntent> {
    public static final StopIntentFactory INSTANCE = new StopIntentFactory();

    StopIntentFactory() {
        super(0);
    }

    @Override
    public final PendingIntent invoke() {
        return NotificationHelper.createServiceIntent(NotificationHelper.INSTANCE, "stop", 101);
    }

}
