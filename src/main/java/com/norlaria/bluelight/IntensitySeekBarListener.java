/*
 * Row 1 gets enabled as soon as the user touches the slider. After that, every user-driven change
 * is stored and then broadcast locally.
 */
package com.norlaria.bluelight;

import android.content.Intent;
import android.widget.SeekBar;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Slider for row 1's intensity: stores it, then broadcasts it on the "cut" intent.
 */
public final class IntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BlueLightFragment fragment;
    private final Lazy intent;

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            BlueLightFragment.getDataModel(this.fragment).updateIntensity(1, progress);
            // The same lazily built intent is reused for every broadcast; only its "cut" extra is
            // overwritten each time.
            this.getIntent().putExtra("cut", progress);
            androidx.localbroadcastmanager.content.LocalBroadcastManager manager = BlueLightFragment.getBroadcastManager(this.fragment);
            // With no broadcast manager the value is still stored, just not broadcast.
            if (manager != null) {
                manager.sendBroadcast(this.getIntent());
            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        BlueLightFragment.getDataModel(this.fragment).setItemEnabled(1, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    private final Intent getIntent() {
        return (Intent) this.intent.getValue();
    }

    IntensitySeekBarListener(BlueLightFragment fragment) {
        this.fragment = fragment;
        // The intent is built from the provider on the first getIntent call, not when the listener
        // is created.
        this.intent = LazyKt.lazy(IntensityCutIntentProvider.INSTANCE);
    }
}
