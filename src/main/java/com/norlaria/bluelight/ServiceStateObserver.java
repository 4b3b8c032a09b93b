package com.norlaria.bluelight;

import android.widget.Switch;

import androidx.lifecycle.Observer;

final class ServiceStateObserver
        implements Observer<FilterProfile> {
    final MainActivity activity;

    ServiceStateObserver(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onChanged(FilterProfile profile) {
        // A null profile changes nothing.
        if (profile != null) {
            // Starts the service if no instance is running.
            if (BluelightService.Companion.getCurrent() == null)
                FragmentCallbacks.ServiceControlCompanion.startService(activity, null, 1, null);

            Switch switchbutton = MainActivity.getToolbarSwitch(activity);
            // The toolbar switch is written only when it differs from getVisible().
            if (switchbutton == null || switchbutton.isChecked() != profile.getVisible()) {
                switchbutton = MainActivity.getToolbarSwitch(activity);
                if (switchbutton != null) {
                    switchbutton.setChecked(profile.getVisible());
                }
            }

            // The filter switch follows getVisible() and the biorhythm switch follows
            // getScheduled(). Each is skipped when absent.
            SwitchCheckedBinder switchitem = MainActivity.getFilterSwitch(activity);
            if (switchitem != null) {
                switchitem.setCheckedSilently(profile.getVisible());
            }

            switchitem = MainActivity.getBiorhythmSwitch(activity);
            if (switchitem != null) {
                switchitem.setCheckedSilently(profile.getScheduled());
            }
        }
    }
}
