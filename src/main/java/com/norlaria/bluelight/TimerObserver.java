/*
 * Restores scheduled alarms after a boot. When the service's action is "reboot" and the
 * ScheduleEntry is enabled, it schedules the start and end alarms from the entry's hours and
 * minutes, then switches the action to "start".
 */
package com.norlaria.bluelight;

import android.util.Log;

import androidx.lifecycle.Observer;

final class TimerObserver
    implements Observer<ScheduleEntry> {
    TimerObserver(BluelightService service) {
        this.service = service;
    }

    @Override
    public final void onChanged(ScheduleEntry entry) {
        Log.d("BluelightService", "mTimer" + BluelightService.getAction(service));
        if ("reboot".equals(BluelightService.getAction(service)) && entry.isEnabled()) {
            Log.d("BluelightService", "mTimer" + entry.getStartHour() + " / " + entry.getStartMinute());
            BluelightService.getAlarm(service).scheduleStart(entry.getStartHour(), entry.getStartMinute());
            BluelightService.getAlarm(service).scheduleEnd(entry.getEndHour(), entry.getEndMinute());
            // With the action set to "start", later timer updates no longer reschedule the alarms.
            BluelightService.setAction(service, "start");
        }
    }

    final BluelightService service;
}
