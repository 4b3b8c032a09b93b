package com.norlaria.bluelight;

import android.content.Intent;

final class CutIntentProvider extends kotlin.jvm.internal.Lambda<Intent> implements kotlin.jvm.functions.Function0<Intent> {
    public static final CutIntentProvider INSTANCE = new CutIntentProvider();

    CutIntentProvider() {
        super(0);
    }

    // Builds the intent broadcast when the cut value changes
    @Override
    public final Intent invoke() {
        Intent signal = new Intent();
        // Must match the "cut" filter BiorhythmFragment sets up in onAttach; CutSeekBarListener
        // adds the value.
        signal.setAction("cut");
        return signal;
    }
}
