package com.norlaria.bluelight;

import android.widget.CompoundButton;

final class CheckedChangeListener
        implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    CheckedChangeListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            if (BluelightService.Companion.getCurrent() == null)
                activity.startBluelightService("start");
            MainActivity.ensurePermissionAndStart(activity);
        }
    }
}
