/*
 * Keeps the timer range switch, model and alarms in step. The model's enabled flag is copied from
 * the switch view's own state. Checking then schedules the start and end alarms from the stored
 * entry, while unchecking cancels the alarms.
 */
package com.norlaria.bluelight;

import android.widget.CompoundButton;
import android.widget.Switch;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TimerFragment owner;

    SwitchCheckListener(TimerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TimerViewModel timerModel = TimerFragment.getTimerModel(this.owner);
        Switch switchView = (Switch) this.owner.findCachedView(ResourceIds.switch1);
        timerModel.setRangeEnabled(1, switchView.isChecked());
        if (isChecked) {
            ScheduleEntry entry = (ScheduleEntry) TimerFragment.getTimerModel(this.owner).getCurrentItem().getValue();
            // Without a stored entry no alarm is scheduled, though the enabled flag has already
            // been set.
            if (entry != null) {
                TimerFragment.getAlarm(this.owner).scheduleStart(entry.getStartHour(), entry.getStartMinute());
                TimerFragment.getAlarm(this.owner).scheduleEnd(entry.getEndHour(), entry.getEndMinute());
            }
        } else {
            TimerFragment.getAlarm(this.owner).cancelAlarms();
        }
    }
}
