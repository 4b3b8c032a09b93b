/*
 * Supplies the PendingIntent from NotificationHelper that sends the "destroy" action to the
 * service, with request code 102.
 */
package com.norlaria.bluelight;

import android.app.PendingIntent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DestroyIntentFactory
    extends Lambda<PendingIntent>
    implements Function0<PendingIntent> {
    /**
     * One shared instance serves every caller, since the factory holds no state.
     */
    public static final DestroyIntentFactory INSTANCE = new DestroyIntentFactory();

    DestroyIntentFactory() {
        super(0);
    }

    @Override
    public final PendingIntent invoke() {
        return NotificationHelper.createServiceIntent(NotificationHelper.INSTANCE, "destroy", 102);
    }

}
