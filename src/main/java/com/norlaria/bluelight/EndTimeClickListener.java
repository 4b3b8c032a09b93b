/*
 * Opens a 24-hour time picker preset to 00:00, whose chosen time EndTimeSetListener then saves and
 * schedules as the end.
 */
package com.norlaria.bluelight;

import android.app.TimePickerDialog;
import android.view.View;

final class EndTimeClickListener implements View.OnClickListener {
    final TimerFragment owner;

    EndTimeClickListener(TimerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new TimePickerDialog(this.owner.getContext(), new EndTimeSetListener(this), 0, 0, true).show();
    }
}
