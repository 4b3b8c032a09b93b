/*
 * Receives broadcasts on behalf of BlueLightFragment and moves its intensity slider to the value
 * the intent carries. Only intents with the action "cut" are handled; null intents and other
 * actions do nothing.
 */
package com.norlaria.bluelight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BlueLightFragment's receiver: a "cut" broadcast from either panel's intensity slider moves the
 * fragment's intensity slider, as CutReceiver does for BiorhythmFragment.
 */
public final class FilterBroadcastReceiver extends BroadcastReceiver {

    final BlueLightFragment fragment;

    FilterBroadcastReceiver(BlueLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses 40 when the intent has no "cut" extra, like CutReceiver.
        if (intent != null && "cut".equals(intent.getAction())) {
            // The cast expects the cached view under ResourceIds.seekBar to be a MySeekBar.
            // Example: an intent whose "cut" extra is 75 sets progress to 75, and one without that
            // extra sets 40.
            MySeekBar seekBar = (MySeekBar) fragment.findCachedView(ResourceIds.seekBar);
            seekBar.setProgress(intent.getIntExtra("cut", 40));
        }
    }
}
