package com.norlaria.bluelight;

import android.content.Intent;
import android.widget.SeekBar;

import d.e_2;
import d.f_2;

/**
 * Slider for row 1's cut value: stores it, then broadcasts it on the "cut" intent.
 */
public final class CutSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    final BlueLightFragment fragment;
    private final e_2 intent;

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags count; programmatic setProgress calls pass false, so restoring the
        // slider writes nothing back.
        if (fromUser) {
            BlueLightFragment.getDataModel(this.fragment).removeItem(1, progress);
            // The extra is set before sending, so the broadcast carries the new progress.
            this.getIntent().putExtra("cut", progress);
            b.l.a.b_2 manager = BlueLightFragment.getBroadcastManager(this.fragment);
            // With no manager nothing is sent, but the stored value is still updated.
            if (manager != null) {
                manager.a(this.getIntent());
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
        e_2 lazy = this.intent;
        d.h.g property = properties[0];
        return (Intent) lazy.getValue();
    }

    static final d.h.g[] properties;

    static {
        d.h.g[] array = new d.h.g[1];
        d.e.b.j reference = new d.e.b.j(d.e.b.m.a(CutSeekBarListener2.class), "intent", "getIntent()Landroid/content/Intent;");
        d.e.b.m.a(reference);
        array[0] = reference;
        properties = array;
    }

    CutSeekBarListener2(BlueLightFragment fragment) {
        this.fragment = fragment;
        this.intent = f_2.a(CutIntentProvider2.INSTANCE);
    }
}
