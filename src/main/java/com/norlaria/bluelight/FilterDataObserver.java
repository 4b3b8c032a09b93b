/*
 * Applies each non-null filter profile to the fragment: binds the sliders (first time per view
 * only) and rewrites the percentage label. It re-runs button highlighting only when the visible
 * flag differs from the one last applied.
 */
package com.norlaria.bluelight;

import android.widget.TextView;

final class FilterDataObserver implements androidx.lifecycle.Observer<FilterProfile> {
    final BlueLightFragment fragment;

    FilterDataObserver(BlueLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(FilterProfile item) {
        if (item != null) {
            BlueLightFragment.bindSlidersTo(this.fragment, item);
            TextView view = (TextView) this.fragment.findCachedView(ResourceIds.textPercent);
            view.setText(BlueLightFragment.formatPercentOf(this.fragment, item));
            if (BlueLightFragment.isFilterEnabled(this.fragment) != item.getVisible()) {
                BlueLightFragment.applyFilterState(this.fragment, item);
            }
        }
    }
}
