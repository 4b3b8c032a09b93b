/*
 * Reacts when a switch in MainActivity is turned on: it starts BluelightService with "start" if no
 * service instance is current, then calls MainActivity.ensurePermissionAndStart. Turning the
 * switch off does nothing here.
 */
package com.norlaria.bluelight;

import android.widget.CompoundButton;

final class CheckedChangeListener
        implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    CheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            if (BluelightService.Companion.getCurrent() == null)
                activity.startBluelightService("start");
            // Runs whether or not the service was just started, so an already running service also
            // goes through this call.
            MainActivity.ensurePermissionAndStart(activity);
        }
    }
}
