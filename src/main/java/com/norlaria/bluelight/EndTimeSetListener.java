/*
 * Saves the picked hour and minute as the end time in the timer model, then schedules the end
 * alarm through the owning fragment's alarm helper.
 */
package com.norlaria.bluelight;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final EndTimeClickListener outer;

    EndTimeSetListener(EndTimeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        TimerFragment.getTimerModel(this.outer.owner).updateEnd(1, hour, minute);
        TimerFragment.getAlarm(this.outer.owner).scheduleEnd(hour, minute);
    }
}
