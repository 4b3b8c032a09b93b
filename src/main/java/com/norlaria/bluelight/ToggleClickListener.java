/*
 * On a click, copies the toolbar switch's checked state into item 1 of the activity's data model.
 * The item is enabled when the switch exists and is checked, and disabled otherwise, including
 * when the switch is missing.
 */
package com.norlaria.bluelight;

import android.view.View;
import android.widget.Switch;

final class ToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick (View view) {
        Switch toolbarSwitch = MainActivity.getToolbarSwitch(activity);
        if (toolbarSwitch != null && toolbarSwitch.isChecked())
            MainActivity.getDataModel(activity).setItemEnabled(1, true);
        else
            MainActivity.getDataModel(activity).setItemEnabled(1, false);
    }
}
