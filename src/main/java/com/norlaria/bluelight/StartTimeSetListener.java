/*
 * Saves the picked hour and minute as the start time in the timer model, then schedules the start
 * alarm through the owning fragment's alarm helper.
 */
package com.norlaria.bluelight;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final StartTimeClickListener outer;

    StartTimeSetListener(StartTimeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        TimerFragment.getTimerModel(this.outer.owner).updateStart(1, hour, minute);
        TimerFragment.getAlarm(this.outer.owner).scheduleStart(hour, minute);
    }
}
