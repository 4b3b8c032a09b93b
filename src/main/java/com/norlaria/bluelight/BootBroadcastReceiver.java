/*
 * After the device boots, starts BluelightService with the action "reboot", as a foreground
 * service on Android O and later and as a plain service before.
 */
package com.norlaria.bluelight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BootBroadcastReceiver extends BroadcastReceiver {

    public static final BootBroadcastReceiver.BootCompanion companion = new BootBroadcastReceiver.BootCompanion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Accepts both the platform boot action and the literal
        // "android.intent.action.ACTION_BOOT_COMPLETED" string; any other action, or a null
        // context or intent, is ignored.
        if (context != null && intent != null && (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || "android.intent.action.ACTION_BOOT_COMPLETED".equals(intent.getAction()))) {
            Intent i = new Intent(context, BluelightService.class);
            // TimerObserver reschedules the timer alarms only while the service's action is
            // "reboot".
            i.setAction("reboot");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            } else {
                context.startService(i);
            }
        }
    }

    public static final class BootCompanion {
        private BootCompanion() {
        }

        public BootCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
