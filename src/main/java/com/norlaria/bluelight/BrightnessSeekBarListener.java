/*
 * Connects a seek bar to the fragment's data model through BlueLightFragment.getDataModel:
 * touching the bar enables row 1, and each drag by the user stores the new progress as that row's
 * brightness.
 */
package com.norlaria.bluelight;

import android.widget.SeekBar;

/**
 * Writes user-dragged progress as row 1's brightness.
 */
public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The fragment whose data model receives every write; set once in the constructor.
     */
    final BlueLightFragment fragment;

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Programmatic progress changes are skipped so loading stored values does not write back.
        if (fromUser) {
            BlueLightFragment.getDataModel(this.fragment).updateBrightness(1, progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Touching the slider enables row 1 first.
        BlueLightFragment.getDataModel(this.fragment).setItemEnabled(1, true);
    }

    /**
     * Lifting the finger writes nothing more, since each progress change was already stored.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    BrightnessSeekBarListener(BlueLightFragment fragment) {
        this.fragment = fragment;
    }
}
