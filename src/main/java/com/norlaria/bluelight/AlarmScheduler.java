/*
 * Schedules and cancels two daily repeating broadcasts to AlarmReceiver, one with action "start"
 * and one with action "stop". It turns BootBroadcastReceiver on whenever an alarm is scheduled and
 * off when alarms are cancelled. Each PendingIntent is built once, on first use, by a Kotlin lazy
 * that holds StartIntentProvider or StopIntentProvider. Those providers call back through
 * getPendingIntent into createPendingIntent. Every AlarmManager call is guarded, because the
 * system service lookup may yield null.
 */
package com.norlaria.bluelight;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Calendar;

public final class AlarmScheduler {
    /**
     * May be null, and then scheduling and cancelling only change the boot receiver's enabled
     * state.
     */
    private final AlarmManager alarmManager;
    private final ComponentName bootReceiver;
    private final Context context;

    // Schedules a daily repeating alarm at the given time, moved to tomorrow if it has already passed today.
    private final void scheduleAlarm(int hour, int minute, PendingIntent pendingIntent)
    {
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            // Cancelling this PendingIntent first drops any earlier alarm for the same action
            // before the new time is set.
            alarmManager.cancel(pendingIntent);
        }
        // Runs even when alarmManager is null.
        this.enableBootReceiver();
        Calendar cal = Calendar.getInstance();
        // Seconds and milliseconds keep their current values.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        long time = cal.getTimeInMillis();
        // Example: asking for 07:30 at 08:00 gives a past time, so it moves to 07:30 tomorrow.
        if(time < Calendar.getInstance().getTimeInMillis()) {
            cal.add(Calendar.DATE, 1);
        }

        if(alarmManager != null) {
            // RTC does not wake the device.
            alarmManager.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

    }

    private final void disableBootReceiver()
    {
        PackageManager pack = this.context.getPackageManager();
        // DONT_KILL_APP keeps the app process running.
        pack.setComponentEnabledSetting(this.bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    private final void enableBootReceiver()
    {
        PackageManager pack = this.context.getPackageManager();
        // DONT_KILL_APP keeps the app process running.
        pack.setComponentEnabledSetting(this.bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public final void cancelAlarms()
    {
        // The receiver is disabled before either alarm is cancelled, and this happens even when
        // alarmManager is null.
        this.disableBootReceiver();
        AlarmManager alarmManager = this.alarmManager;
        if(alarmManager != null) {
            // cancel matches alarms set with an equal PendingIntent, so a fresh AlarmScheduler can
            // still cancel alarms that another instance scheduled.
            alarmManager.cancel(this.getStartIntent());
        }

        if(alarmManager != null) {
            alarmManager.cancel(this.getEndIntent());
        }

    }

    public final void scheduleEnd(int hour, int minute)
    {
        // For example, scheduleEnd(22, 0) makes the stop broadcast fire at 22:00 every day.
        PendingIntent intent = this.getEndIntent();
        this.scheduleAlarm(hour, minute, intent);
    }

    public final void scheduleStart(int hour, int minute)
    {
        // For example, scheduleStart(6, 45) makes the start broadcast fire at 06:45 every day.
        PendingIntent intent = this.getStartIntent();
        this.scheduleAlarm(hour, minute, intent);
    }

    private final PendingIntent createPendingIntent(String action)
    {
        Intent alarmIntent = new Intent(this.context, AlarmReceiver.class);
        alarmIntent.setAction(action);
        alarmIntent.putExtra("alarm_request", true);
        // Both intents share request code 200 and stay distinct only through their action;
        // FLAG_UPDATE_CURRENT refreshes the extras on reuse.
        return PendingIntent.getBroadcast(this.context, 200, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Field initializers run before the constructor body sets context, so the provider must stay
     * unevaluated until first getValue. Kotlin's default lazy is synchronized, so concurrent first
     * calls build one PendingIntent.
     */
    private final Lazy startIntent = LazyKt.lazy(new StartIntentProvider(this));

    public final PendingIntent getStartIntent() {
        // Returns the same PendingIntent object on every call after the first.
        return (PendingIntent) this.startIntent.getValue();
    }
    private final Lazy endIntent = LazyKt.lazy(new StopIntentProvider(this));

    public final PendingIntent getEndIntent() {
        return (PendingIntent) this.endIntent.getValue();
    }

    public AlarmScheduler(Context context) {
        this.context = context;
        // ContextCompat.getSystemService can return null, which is why every AlarmManager use is
        // null-checked.
        AlarmManager manager = androidx.core.content.ContextCompat.getSystemService(this.context, AlarmManager.class);
        this.alarmManager = manager;
        // Names the component whose enabled state enableBootReceiver and disableBootReceiver
        // switch.
        this.bootReceiver = new ComponentName(this.context, BootBroadcastReceiver.class);
    }

    /**
     * Static accessor that lets the provider classes reach the private createPendingIntent.
     */
    public static final PendingIntent getPendingIntent(AlarmScheduler scheduler, String action) {
        return scheduler.createPendingIntent(action);
    }

    static {
        Companion = new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion;
}
