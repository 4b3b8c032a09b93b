/*
 * Records the application in a static field when it is created, so code without a Context, such as
 * the notification factories, can reach it through getInstance or the companion. It also creates
 * the notification channel on Android O and later.
 */
package com.norlaria.bluelight;

import android.app.Application;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BluelightApp extends Application {

    /**
     * Null until onCreate runs, so callers reaching it earlier get null.
     */
    public static BluelightApp instance;

    public static final BluelightApp.AppCompanion Companion = new BluelightApp.AppCompanion(null);

    public static final BluelightApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Notification channels exist only from Android O, so the channel is created just there,
        // before any notification uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationHelper.INSTANCE.createChannel(this);
    }

    public static final class AppCompanion {

        public final BluelightApp getInstance() {
            return BluelightApp.getInstance();
        }

        private AppCompanion() {
        }

        public AppCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
