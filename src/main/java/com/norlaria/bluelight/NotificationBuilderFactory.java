/*
 * Builds the base notification for the service on channel "channel_1", using the application from
 * BluelightApp, so BluelightApp.onCreate must already have run. The notification has minimum
 * priority and is hidden on the lock screen. Tapping it opens MainActivity through a back stack
 * built from that activity's declared parents.
 */
package com.norlaria.bluelight;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotificationBuilderFactory
    extends Lambda<androidx.core.app.NotificationCompat.Builder>
    implements Function0<androidx.core.app.NotificationCompat.Builder> {
    public static final NotificationBuilderFactory INSTANCE = new NotificationBuilderFactory();

    NotificationBuilderFactory() {
        super(0);
    }

    @Override
    public final androidx.core.app.NotificationCompat.Builder invoke() {
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(BluelightApp.Companion.getInstance(), "channel_1");
        builder.setSmallIcon(com.norlaria.bluelight.R.mipmap.ic_launcher);
        builder.setContentTitle(BluelightApp.Companion.getInstance().getString(com.norlaria.bluelight.R.string.app_name));
        // PRIORITY_MIN and VISIBILITY_SECRET keep the notification low in the shade and off a
        // secure lock screen.
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MIN);
        builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_SECRET);
        Context mContext = builder.mContext;
        Intent intent = new Intent(mContext, MainActivity.class);
        androidx.core.app.TaskStackBuilder stackBuilder = androidx.core.app.TaskStackBuilder.create(builder.mContext);
        // Adds the parent activities declared for MainActivity, so that Back from the opened
        // activity follows that chain.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        // FLAG_UPDATE_CURRENT makes a later call with the same request code 102 update the
        // existing PendingIntent's extras instead of creating another.
        builder.setContentIntent(stackBuilder.getPendingIntent(102, PendingIntent.FLAG_UPDATE_CURRENT));
        return builder;
    }

}
