/*
 * Builds the service's notification and the PendingIntents that send actions back to
 * BluelightService. The intents, the RemoteViews and the builder are lazy singletons created on
 * first use, so each updateNotification call changes and rebuilds the same RemoteViews and
 * builder. updateNotification switches the toggle button between pause and play depending on the
 * action.
 */
package com.norlaria.bluelight;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import kotlin.Lazy;
import kotlin.LazyKt;

// Builds the service notification and the intents behind its controls
public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();
    private static final Lazy startIntent = LazyKt.lazy(StartIntentFactory.INSTANCE);
    private static final Lazy stopIntent = LazyKt.lazy(StopIntentFactory.INSTANCE);
    private static final Lazy destroyIntent = LazyKt.lazy(DestroyIntentFactory.INSTANCE);
    private static final Lazy remoteViews = LazyKt.lazy(RemoteViewsFactory.INSTANCE);
    private static final Lazy notification = LazyKt.lazy(NotificationBuilderFactory.INSTANCE);

    private NotificationHelper() {

    }

    /**
     * Targets BluelightService with the given action. From API 26 it makes a foreground-service
     * PendingIntent, and before that a plain service one. With FLAG_UPDATE_CURRENT, an existing
     * matching PendingIntent takes this intent's extras.
     */
    private final PendingIntent createServiceIntent(final String action, final int requestCode) {
        final Intent intent = new Intent(BluelightApp.Companion.getInstance(), BluelightService.class);
        intent.setAction(action);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PendingIntent.getForegroundService(BluelightApp.Companion.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getService(BluelightApp.Companion.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private final PendingIntent getDestroyIntent() {
        return (PendingIntent) destroyIntent.getValue();
    }

    private final RemoteViews getRemoteViews() {
        return (RemoteViews) remoteViews.getValue();
    }

    private final PendingIntent getStartIntent() {
        return (PendingIntent) startIntent.getValue();
    }

    private final PendingIntent getStopIntent() {
        return (PendingIntent) stopIntent.getValue();
    }

    public final Notification updateNotification(final String action) {
        final RemoteViews remoteViews = this.getRemoteViews();
        // Any action other than exactly "start", including null, is treated as stopped.
        final boolean started = "start".equals(action);
        int iconId = R.drawable.ic_pause_black_24dp;
        // Example: updateNotification("start") shows the pause icon and wires the button to the
        // stop intent. Any other action shows the play icon and wires the start intent.
        if (started) {
            remoteViews.setOnClickPendingIntent(R.id.imageView2, NotificationHelper.INSTANCE.getStopIntent());
        }
        else {
            remoteViews.setOnClickPendingIntent(R.id.imageView2, NotificationHelper.INSTANCE.getStartIntent());
        }
        if (!started) {
            iconId = R.drawable.ic_play_arrow_black_24dp;
        }
        remoteViews.setImageViewResource(R.id.imageView2, iconId);
        // The shared RemoteViews is set as content again on each call, and build() makes a fresh
        // Notification from the shared builder.
        this.getNotification().setContent(this.getRemoteViews());
        return this.getNotification().build();
    }

    public final androidx.core.app.NotificationCompat.Builder getNotification() {
        return (androidx.core.app.NotificationCompat.Builder) notification.getValue();
    }

    public final void createChannel(final Context context) {
        final NotificationManager manager = androidx.core.content.ContextCompat.getSystemService(context, NotificationManager.class);
        // If getSystemService returns null, no channel is created.
        if (manager != null) {
            // An existing channel is left alone, so the name and importance set below apply only
            // when the channel is first created.
            if (manager.getNotificationChannel("channel_1") != null) {
                return;
            }
            final NotificationChannel notificationChannel = new NotificationChannel("channel_1", "Main", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    // Static accessors for the private members
    public static final PendingIntent createServiceIntent(final NotificationHelper helper, final String action, final int requestCode) {
        return helper.createServiceIntent(action, requestCode);
    }

    public static final PendingIntent getDestroyIntent(final NotificationHelper helper) {
        return helper.getDestroyIntent();
    }
}
