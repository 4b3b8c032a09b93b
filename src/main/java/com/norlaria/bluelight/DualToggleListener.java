/*
 * Switch handler for row 1's schedule. Turning it on also enables the row, but turning it off only
 * clears the schedule and leaves the enabled state as it was.
 */
package com.norlaria.bluelight;

import android.widget.CompoundButton;

public final class DualToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checkStatus) {
        if (checkStatus) {
            // Each call launches its own coroutine on the IO dispatcher, so the two writes are not
            // ordered against each other.
            MainActivity.getDataModel(this.activity).setItemEnabled(1, true);
            MainActivity.getDataModel(this.activity).setScheduled(1, true);
        } else {
            MainActivity.getDataModel(this.activity).setScheduled(1, false);
        }

    }

    DualToggleListener(MainActivity activity) {
        this.activity = activity;
    }
}
