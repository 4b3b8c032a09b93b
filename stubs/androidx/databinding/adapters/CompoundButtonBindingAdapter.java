package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Stand-in for the data-binding adapters (not served): checks a bound button only when its state
 * differs, so its listener does not fire for nothing.
 */
public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
