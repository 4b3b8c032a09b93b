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
    // Property references of the lazily created members below
    static final kotlin.reflect.KProperty[] properties;
    public static final NotificationHelper INSTANCE = new NotificationHelper();
    private static final Lazy startIntent = LazyKt.lazy(StartIntentFactory.INSTANCE);
    private static final Lazy stopIntent = LazyKt.lazy(StopIntentFactory.INSTANCE);
    private static final Lazy destroyIntent = LazyKt.lazy(DestroyIntentFactory.INSTANCE);
    private static final Lazy remoteViews = LazyKt.lazy(RemoteViewsFactory.INSTANCE);
    private static final Lazy notification = LazyKt.lazy(NotificationBuilderFactory.INSTANCE);

    private NotificationHelper() {

    }

    /**
     * Builds a PendingIntent that sends the given action to BluelightService. Each control passes
     * its own requestCode.
     */
    private final PendingIntent createServiceIntent(final String action, final int requestCode) {
        final Intent intent = new Intent(BluelightApp.Companion.getInstance(), BluelightService.class);
        intent.setAction(action);
        // From API 26 on, the PendingIntent is built with getForegroundService so the service can
        // be started from the notification while the app is in the background. Older versions use
        // getService.
        final PendingIntent getService = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PendingIntent.getForegroundService(BluelightApp.Companion.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getService(BluelightApp.Companion.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return getService;
    }

    private final PendingIntent getDestroyIntent() {
        final Lazy lazy = destroyIntent;
        final kotlin.reflect.KProperty property = properties[2];
        return (PendingIntent) lazy.getValue();
    }

    private final RemoteViews getRemoteViews() {
        final Lazy lazy = remoteViews;
        final kotlin.reflect.KProperty property = properties[3];
        return (RemoteViews) lazy.getValue();
    }

    private final PendingIntent getStartIntent() {
        final Lazy lazy = startIntent;
        final kotlin.reflect.KProperty property = properties[0];
        return (PendingIntent) lazy.getValue();
    }

    private final PendingIntent getStopIntent() {
        final Lazy lazy = stopIntent;
        final kotlin.reflect.KProperty property = properties[1];
        return (PendingIntent) lazy.getValue();
    }

    /**
     * Only the exact action "start" counts as started. Any other value, including null, shows the
     * play icon and wires the button to the start intent. When started, the button shows pause and
     * sends the stop intent.
     */
    public final Notification updateNotification(final String action) {
        final RemoteViews remoteViews = this.getRemoteViews();
        final boolean started = "start".equals(action);
        int iconId = R.drawable.ic_pause_black_24dp;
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
        // The views and the builder are lazily created once and reused. Each call changes those
        // shared instances rather than fresh copies.
        this.getNotification().setContent(this.getRemoteViews());
        final Notification notification = this.getNotification().build();
        return notification;
    }

    public final androidx.core.app.NotificationCompat.Builder getNotification() {
        final Lazy lazy = notification;
        final kotlin.reflect.KProperty property = NotificationHelper.properties[4];
        return (androidx.core.app.NotificationCompat.Builder) lazy.getValue();
    }

    /**
     * Returns early when "channel_1" already exists, so repeated calls do not recreate it. Does
     * nothing when no NotificationManager is returned.
     */
    public final void createChannel(final Context context) {
        final NotificationManager manager = androidx.core.content.ContextCompat.getSystemService(context, NotificationManager.class);
        if (manager != null) {
            if (manager.getNotificationChannel("channel_1") != null) {
                return;
            }
            // The id must match the one checked above. The badge setting is applied before
            // creation because an app cannot change most channel settings once the channel exists.
            final NotificationChannel notificationChannel = new NotificationChannel("channel_1", "Main", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    static {
        // The order of this array fixes the indexes the getters use: 0 start, 1 stop, 2 destroy, 3
        // remoteViews, 4 notification. Reordering it mismatches every getter.
        final kotlin.jvm.internal.PropertyReference1Impl startIntentProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationHelper.class), "startIntent", "getStartIntent()Landroid/app/PendingIntent;");
        kotlin.jvm.internal.Reflection.property1(startIntentProperty);
        final kotlin.jvm.internal.PropertyReference1Impl stopIntentProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationHelper.class), "stopIntent", "getStopIntent()Landroid/app/PendingIntent;");
        kotlin.jvm.internal.Reflection.property1(stopIntentProperty);
        final kotlin.jvm.internal.PropertyReference1Impl destroyIntentProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationHelper.class), "destroyIntent", "getDestroyIntent()Landroid/app/PendingIntent;");
        kotlin.jvm.internal.Reflection.property1(destroyIntentProperty);
        final kotlin.jvm.internal.PropertyReference1Impl remoteViewsProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationHelper.class), "remoteViews", "getRemoteViews()Landroid/widget/RemoteViews;");
        kotlin.jvm.internal.Reflection.property1(remoteViewsProperty);
        final kotlin.jvm.internal.PropertyReference1Impl notificationProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationHelper.class), "notification", "getNotification()Landroidx/core/app/NotificationCompat$Builder;");
        kotlin.jvm.internal.Reflection.property1(notificationProperty);
        properties = new kotlin.reflect.KProperty[] { startIntentProperty, stopIntentProperty, destroyIntentProperty, remoteViewsProperty, notificationProperty };
    }

    // Static accessors for the private members
    public static final PendingIntent createServiceIntent(final NotificationHelper helper, final String action, final int requestCode) {
        return helper.createServiceIntent(action, requestCode);
    }

    public static final PendingIntent getDestroyIntent(final NotificationHelper helper) {
        return helper.getDestroyIntent();
    }
}
