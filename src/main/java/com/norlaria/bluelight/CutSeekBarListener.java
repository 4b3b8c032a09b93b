package com.norlaria.bluelight;

import android.content.Intent;
import android.widget.SeekBar;

import d.e_2;
import d.f_2;

public final class CutSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final BiorhythmFragment fragment;

    private final e_2 intentLazy;


    /**
     * Relies on intentLazy giving back the same Intent each time: the extra is put on one
     * getIntent() result and another is broadcast.
     */
    CutSeekBarListener(BiorhythmFragment fragment) {
        this.fragment = fragment;
        this.intentLazy = f_2.a(CutIntentProvider.INSTANCE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private Intent getIntent() {
        e_2 lazy = this.intentLazy;
        return (Intent)lazy.getValue();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        BiorhythmFragment.getDataModel(this.fragment).setItemEnabled(1, true);
        BiorhythmFragment.getDataModel(this.fragment).setEnabled(1, true);
    }

    /**
     * Redraws on every change, with the profile temperature (0 if none) as min and progress as
     * max. Only changes by the user are passed to removeItem and broadcast.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BiorhythmFragment fragment = this.fragment;

        FilterProfile item = (FilterProfile) BiorhythmFragment.getDataModel(fragment).getCurrentItem().a();
        BiorhythmFragment.updateChart(fragment, item != null?item.getTemperature():0, progress);
        if (fromUser) {
            BiorhythmFragment.getDataModel(this.fragment).removeItem(1, progress);
            // Broadcast the new cut value
            this.getIntent().putExtra("cut", progress);
            b.l.a.b_2 broadcastManager = BiorhythmFragment.getBroadcastManager(this.fragment);
            if (broadcastManager != null) {
                broadcastManager.a(this.getIntent());
            }
        }

    }
}
