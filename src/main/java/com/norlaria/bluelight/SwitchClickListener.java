package com.norlaria.bluelight;

import android.view.View;
import android.widget.Switch;

final class SwitchClickListener implements View.OnClickListener {
    final BiorhythmFragment fragment;

    SwitchClickListener(BiorhythmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Checking calls setItemEnabled(1, true) before setScheduled(1, true); unchecking only calls
     * setScheduled(1, false). Both act on item 1.
     */
    @Override
    public final void onClick(View view) {
        Switch switchView = (Switch) fragment.findCachedView(ResourceIds.switch1);
        if (switchView.isChecked()) {
            BiorhythmFragment.getDataModel(fragment).setItemEnabled(1, true);
        }

        BiorhythmFragment.getDataModel(fragment).setScheduled(1, switchView.isChecked());
    }
}
