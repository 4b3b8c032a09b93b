package com.norlaria.bluelight;

import android.content.Intent;

/**
 * Shared stateless factory: each call to c builds a new Intent with action "cut".
 */
final class CutIntentProvider2 extends d.e.b.h<Intent> implements d.e.a.a_2<Intent> {
    public static final CutIntentProvider2 INSTANCE;

    @Override
    public final Intent c() {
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
