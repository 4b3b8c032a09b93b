/*
 * Keeps MainActivity's controls in line with each FilterProfile update. It starts the service if
 * none is current, then sets the toolbar switch and the filter switch to the profile's visible
 * flag and the biorhythm switch to its scheduled flag. A null profile changes nothing.
 */
package com.norlaria.bluelight;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class ServiceStateObserver
        implements Observer<FilterProfile> {
    final MainActivity activity;

    ServiceStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(FilterProfile profile) {
        if (profile != null) {
            if (BluelightService.Companion.getCurrent() == null)
                FragmentCallbacks.ServiceControlCompanion.startService(activity, null, 1, null);

            Switch toolbarSwitch = MainActivity.getToolbarSwitch(activity);
            // Skips setChecked when the toolbar switch already matches the profile; a missing
            // switch is checked again before use.
            if (toolbarSwitch == null || toolbarSwitch.isChecked() != profile.getVisible()) {
                toolbarSwitch = MainActivity.getToolbarSwitch(activity);
                if (toolbarSwitch != null) {
                    toolbarSwitch.setChecked(profile.getVisible());
                }
            }

            SwitchCheckedBinder switchBinder = MainActivity.getFilterSwitch(activity);
            if (switchBinder != null) {
                switchBinder.setCheckedSilently(profile.getVisible());
            }

            // The biorhythm switch follows the scheduled flag, not the visible one.
            switchBinder = MainActivity.getBiorhythmSwitch(activity);
            if (switchBinder != null) {
                switchBinder.setCheckedSilently(profile.getScheduled());
            }
        }
    }
}
