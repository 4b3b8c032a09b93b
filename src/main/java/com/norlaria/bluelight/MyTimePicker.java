/*
 * A TimePicker that carries an initialized flag for callers to read and set. Unlike MySeekBar, it
 * has no method here that checks the flag, so the picker's time is never gated by it.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

public final class MyTimePicker extends TimePicker
{
    private boolean initialized;
    
    public MyTimePicker(final Context context) {
        super(context, null);
    }
    
    public MyTimePicker(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public MyTimePicker(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    public final boolean getInitialized() {
        return this.initialized;
    }
    
    public final void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }
}
