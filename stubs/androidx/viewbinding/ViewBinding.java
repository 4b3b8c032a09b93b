package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding, which the registry does not serve. The colour
 * picker library's generated dialog binding implements it.
 */
public interface ViewBinding {
    View getRoot();
}
