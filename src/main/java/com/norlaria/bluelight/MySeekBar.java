/*
 * A SeekBar whose setInitialProgress applies a value only while the initialized flag is false. The
 * first call sets the flag, so later calls have no effect until setInitialized(false) clears it.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class MySeekBar extends SeekBar
{
    private boolean initialized;
    
    public MySeekBar(final Context context) {
        super(context, null);
    }
    
    public MySeekBar(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public MySeekBar(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    public final boolean getInitialized() {
        return this.initialized;
    }
    
    public final void setInitialProgress(final int progress) {
        // Example: setInitialProgress(30) and then setInitialProgress(50) leaves the progress at
        // 30. Plain setProgress is never blocked.
        if (!this.initialized) {
            this.initialized = true;
            this.setProgress(progress);
        }
    }
    
    public final void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }
}
