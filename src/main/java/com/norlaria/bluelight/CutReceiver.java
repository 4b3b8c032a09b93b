/*
 * Moves the fragment's seekBar to the value carried by each non-null "cut" broadcast it was
 * registered for.
 */
package com.norlaria.bluelight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CutReceiver extends BroadcastReceiver {

  final BiorhythmFragment fragment;

  CutReceiver(BiorhythmFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null) {
      MySeekBar seekBar = (MySeekBar) fragment.findCachedView(ResourceIds.seekBar);
      // An intent without a "cut" extra sets the bar to 40, the same fallback
      // onSharedPreferenceChanged uses.
      seekBar.setProgress(
              intent.getIntExtra("cut", 40)
      );
    }
  }
}
