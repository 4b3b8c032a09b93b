package com.norlaria.bluelight;

final class ProgressObserver implements androidx.lifecycle.Observer<FilterProfile> {
    final BiorhythmFragment fragment;

    ProgressObserver(BiorhythmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null profile leaves both bars as they are. seekBar takes the intensity and seekBar2 the
     * min.
     */
    @Override
    public final void onChanged(FilterProfile item) {
        if (item != null) {
            MySeekBar seekBar = (MySeekBar) fragment.findCachedView(ResourceIds.seekBar);
            seekBar.setInitialProgress(item.getIntensity());
            seekBar = (MySeekBar) fragment.findCachedView(ResourceIds.seekBar2);
            seekBar.setInitialProgress(item.getMin());
        }

    }
}
