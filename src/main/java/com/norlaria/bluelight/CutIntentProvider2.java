package com.norlaria.bluelight;

import android.content.Intent;

/**
 * Shared stateless factory: each call to c builds a new Intent with action "cut".
 */
final class CutIntentProvider2 extends kotlin.jvm.internal.Lambda<Intent> implements kotlin.jvm.functions.Function0<Intent> {
    public static final CutIntentProvider2 INSTANCE;

    @Override
    public final Intent invoke() {
        Intent intent = new Intent();
        intent.setAction("cut");
        return intent;
    }

    CutIntentProvider2() {
        super(0);
    }

    static {
        INSTANCE = new CutIntentProvider2();
    }
}
