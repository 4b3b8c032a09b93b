/*
 * Lets code change a Switch's checked state without firing its change listener. setCheckedSilently
 * detaches the remembered listener, sets the state, and then reattaches that listener.
 */
package com.norlaria.bluelight;

import android.widget.CompoundButton;
import android.widget.Switch;

public final class SwitchCheckedBinder {
    private CompoundButton.OnCheckedChangeListener listener;
    private final Switch switchView;

    public SwitchCheckedBinder(Switch switchView) {
        this.switchView = switchView;
    }

    private final void toggleListener(boolean enabled) {
        setListener(enabled ? listener : null);
    }

    public final void setListener(CompoundButton.OnCheckedChangeListener newListener) {
        // A null only detaches the switch's listener and keeps the remembered one, which is how
        // toggleListener can restore it later.
        if (newListener != null) {
            listener = newListener;
        }
        switchView.setOnCheckedChangeListener(newListener);
    }

    public final void setCheckedSilently(boolean checked) {
        toggleListener(false);
        switchView.setChecked(checked);
        toggleListener(true);
    }
}
