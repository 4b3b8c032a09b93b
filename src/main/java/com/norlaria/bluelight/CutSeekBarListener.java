/*
 * Links the cut seek bar to the shared preset model, the chart and the local "cut" broadcast.
 * Touching the bar first enables and schedules item 1. Each change redraws the curve, and user
 * changes are also stored as item 1's intensity and broadcast for CutReceiver to apply.
 */
package com.norlaria.bluelight;

import android.content.Intent;
import android.widget.SeekBar;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CutSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final BiorhythmFragment fragment;

    /**
     * Kotlin's lazy builds the Intent on the first getValue and caches it, so every broadcast from
     * this listener sends the same Intent with its "cut" extra overwritten.
     */
    private final Lazy intentLazy;


    CutSeekBarListener(BiorhythmFragment fragment) {
        this.fragment = fragment;
        this.intentLazy = LazyKt.lazy(CutIntentProvider.INSTANCE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private Intent getIntent() {
        return (Intent) this.intentLazy.getValue();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        BiorhythmFragment.getDataModel(this.fragment).setItemEnabled(1, true);
        BiorhythmFragment.getDataModel(this.fragment).setScheduled(1, true);
    }

    /**
     * Redraws on every change, with the profile min (0 if none) as min and progress as
     * max. Only changes by the user are passed to updateIntensity and broadcast.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BiorhythmFragment fragment = this.fragment;

        FilterProfile item = (FilterProfile) BiorhythmFragment.getDataModel(fragment).getCurrentItem().getValue();
        BiorhythmFragment.updateChart(fragment, item != null?item.getMin():0, progress);
        if (fromUser) {
            BiorhythmFragment.getDataModel(this.fragment).updateIntensity(1, progress);
            // Broadcast the new cut value
            this.getIntent().putExtra("cut", progress);
            // Null until onAttach has run; the intensity is still stored then, but nothing is
            // broadcast.
            androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = BiorhythmFragment.getBroadcastManager(this.fragment);
            if (broadcastManager != null) {
                broadcastManager.sendBroadcast(this.getIntent());
            }
        }

    }
}
