/*
 * Supplies the PendingIntent from NotificationHelper that sends the "start" action to the service,
 * with request code 100. The stop and destroy factories use 101 and 102, so the three intents stay
 * distinct.
 */
package com.norlaria.bluelight;

import android.app.PendingIntent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StartIntentFactory
    extends Lambda<PendingIntent>
    implements Function0<PendingIntent> {
    public static final StartIntentFactory INSTANCE = new StartIntentFactory();

    StartIntentFactory() {
        super(0);
    }

    @Override
    public final PendingIntent invoke() {
        return NotificationHelper.createServiceIntent(NotificationHelper.INSTANCE, "start", 100);
    }

}
