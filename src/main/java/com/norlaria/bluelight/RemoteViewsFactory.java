/*
 * Builds the custom notification content from R.layout.notification in the application's package.
 * The view imageView3 is wired to send NotificationHelper's destroy intent when tapped. The
 * package name comes from BluelightApp, so the application must already be created.
 */
package com.norlaria.bluelight;

import android.widget.RemoteViews;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoteViewsFactory
    extends Lambda<RemoteViews>
    implements Function0<RemoteViews> {
    public static final RemoteViewsFactory INSTANCE = new RemoteViewsFactory();

    RemoteViewsFactory() {
        super(0);
    }

    @Override
    public final RemoteViews invoke() {
        // RemoteViews needs the package name so that the notification host can inflate the layout
        // in its own process.
        RemoteViews view = new RemoteViews(BluelightApp.Companion.getInstance().getPackageName(), com.norlaria.bluelight.R.layout.notification);
        view.setOnClickPendingIntent(com.norlaria.bluelight.R.id.imageView3, NotificationHelper.getDestroyIntent(NotificationHelper.INSTANCE));
        return view;
    }

}
