/*
 * Copies the switch's checked state straight into row 1's enabled flag. Each flip launches one
 * background write.
 */
package com.norlaria.bluelight;

import android.widget.CompoundButton;

public final class SimpleToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checkStatus) {
        if (checkStatus) {
            // Both branches call the same method, and only the flag passed differs: true when
            // checked, false otherwise.
            MainActivity.getDataModel(this.activity).setItemEnabled(1, true);
        } else {
            MainActivity.getDataModel(this.activity).setItemEnabled(1, false);
        }

    }

    SimpleToggleListener(MainActivity activity) {
        this.activity = activity;
    }
}
