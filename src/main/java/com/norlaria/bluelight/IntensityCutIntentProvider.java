/*
 * Supplies the intents FilterBroadcastReceiver reacts to: each has action "cut" and no extras, so
 * a receiver uses its default value unless the caller first adds a "cut" extra.
 */
package com.norlaria.bluelight;

import android.content.Intent;

/**
 * Shared stateless factory: each call to invoke builds a new Intent with action "cut".
 */
final class IntensityCutIntentProvider extends kotlin.jvm.internal.Lambda<Intent> implements kotlin.jvm.functions.Function0<Intent> {
    public static final IntensityCutIntentProvider INSTANCE;

    @Override
    public final Intent invoke() {
        Intent intent = new Intent();
        intent.setAction("cut");
        return intent;
    }

    IntensityCutIntentProvider() {
        super(0);
    }

    static {
        INSTANCE = new IntensityCutIntentProvider();
    }
}
