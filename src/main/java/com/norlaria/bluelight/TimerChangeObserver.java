package com.norlaria.bluelight;

final class TimerChangeObserver implements androidx.lifecycle.Observer<ScheduleEntry> {
    final TimerFragment fragment;

    TimerChangeObserver(TimerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null timers are ignored, as are timers that arrive before onViewCreated has set
     * switchBinder.
     */
    @Override
    public final void onChanged(ScheduleEntry timer) {
        if (timer != null) {
            SwitchCheckedBinder switchBinder = TimerFragment.getSwitchBinder(fragment);
            if (switchBinder != null) {
                switchBinder.setCheckedSilently(timer.isEnabled());
            }
        }

    }
}
