/*
 * Minimum slider listener for BiorhythmFragment: every progress change redraws the chart, and only
 * changes made by the user store the value as the model's minimum. Touching the slider first marks
 * the item enabled and scheduled.
 */
package com.norlaria.bluelight;

import android.widget.SeekBar;

public final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BiorhythmFragment owner;

    FilterSeekBarListener(BiorhythmFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BiorhythmFragment fragment = this.owner;
        FilterProfile filter = (FilterProfile) BiorhythmFragment.getDataModel(fragment).getCurrentItem().getValue();
        // Falls back to intensity 80 while the model holds no profile.
        BiorhythmFragment.updateChart(fragment, progress, filter != null ? filter.getIntensity() : 80);
        // Changes made from code only redraw, so setting the slider from stored data writes
        // nothing back.
        if (fromUser) {
            BiorhythmFragment.getDataModel(this.owner).updateMin(1, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        BiorhythmFragment.getDataModel(this.owner).setItemEnabled(1, true);
        BiorhythmFragment.getDataModel(this.owner).setScheduled(1, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
