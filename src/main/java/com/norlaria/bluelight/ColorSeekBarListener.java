/*
 * Slider handler that writes a user-chosen color and temperature for row 1 through the fragment's
 * data model. Touching the slider first clears the highlighted preset button and enables row 1.
 * After that, each user-driven progress change maps to a color and is stored.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.SeekBar;

public final class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BlueLightFragment fragment;

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false and are ignored, so restoring
        // the slider from stored data never writes back to it.
        if (fromUser) {
            int id = BlueLightFragment.progressToColorOf(this.fragment, progress);
            // Arguments map to (id, color, colorId, temperature): row 1 gets the mapped color,
            // colorId 0, and the raw progress as temperature.
            BlueLightFragment.getDataModel(this.fragment).updateColorAndTemperature(1, id, 0, progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        Context ctx = this.fragment.getContext();
        // Without a context the drawable can't be loaded, so the preset selection is left as is,
        // but row 1 is still enabled below.
        if (ctx != null) {
            ImageButton button = BlueLightFragment.getSelectedButton(this.fragment);
            if (button != null) {
                // Restores the plain button shape on the previously selected preset before the
                // selection is cleared.
                button.setBackground(androidx.core.content.ContextCompat.getDrawable(ctx, R.drawable.shape_button));
            }

            BlueLightFragment.setSelectedButton(this.fragment, (FilterImageButton) null);
        }

        BlueLightFragment.getDataModel(this.fragment).setItemEnabled(1, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    ColorSeekBarListener(BlueLightFragment fragment) {
        this.fragment = fragment;
    }
}
