/*
 * Forwards each alarm broadcast to BluelightService: the receiver copies the intent's action and
 * its "alarm_request" flag into a new service intent and starts the service. On Android O and
 * later it starts it as a foreground service, and before that as a plain service. The companion
 * holds no state.
 */
package com.norlaria.bluelight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlarmReceiver extends BroadcastReceiver {

    public static final AlarmReceiver.AlarmCompanion companion = new AlarmReceiver.AlarmCompanion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlarmReceiver", "onReceive");
        // A null intent is dropped, and a null context is checked in each branch before any start.
        if (intent != null) {
            Intent i = new Intent(context, BluelightService.class);
            i.setAction(intent.getAction());
            // A missing "alarm_request" extra is forwarded as false, so the service always
            // receives the key.
            i.putExtra("alarm_request", intent.getBooleanExtra("alarm_request", false));
            // From Android O on, apps in the background may not call startService, so the
            // foreground variant is used; the service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (context != null) {
                    context.startForegroundService(i);
                }
            } else if (context != null) {
                context.startService(i);
            }
        }
    }

    public static final class AlarmCompanion {
        private AlarmCompanion() {
        }

        public AlarmCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
