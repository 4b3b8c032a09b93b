/*
 * Lays out the filter buttons once the grid has a measured width. Each button is a 50dp square,
 * and the column count is how many fit across, capped at the number of children. The width left
 * over in each column becomes the right and bottom margin. Each FilterImageButton gets its cell
 * from its child index, plus a FilterButtonClickListener given the same size, columns and gap.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.ImageButton;

public final class GridLayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BlueLightFragment fragment;
    final Context context;

    GridLayoutMeasureListener(BlueLightFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    // Lays the filter buttons out in as many 50dp columns as fit, then stops listening.
    @Override
    public void onGlobalLayout() {
        Resources resources = this.fragment.getResources();
        // Converts 50dp to pixels with rounding; density 3.0 gives 150.
        int itemSize = (int) (resources.getDisplayMetrics().density * 50 + 0.5F);
        kotlin.jvm.internal.Ref.IntRef cols = new kotlin.jvm.internal.Ref.IntRef();
        GridLayout layout = (GridLayout) this.fragment.findCachedView(ResourceIds.grid_layout);
        cols.element = layout.getWidth() / itemSize;
        GridLayout countLayout = (GridLayout) this.fragment.findCachedView(ResourceIds.grid_layout);
        Integer childCount = countLayout.getChildCount();
        // With fewer children than fitting columns, the child count is used instead: a 1080-pixel
        // grid fits 7 columns of 150, but 4 buttons give 4 columns and a gap of 270 − 150 = 120.
        if (!(childCount < cols.element)) {
            childCount = null;
        }
        cols.element = childCount != null ? childCount : cols.element;
        GridLayout widthLayout = (GridLayout) this.fragment.findCachedView(ResourceIds.grid_layout);
        int space = widthLayout.getWidth() / cols.element - itemSize;
        ViewGroup group = (GridLayout) this.fragment.findCachedView(ResourceIds.grid_layout);
        int count = group.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = group.getChildAt(index);
            if (child instanceof FilterImageButton) {
                ImageButton button = (FilterImageButton) child;
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = itemSize;
                params.height = itemSize;
                // Cells fill row by row by child index: with 7 columns, index 9 lands in column 2
                // of row 1.
                params.columnSpec = GridLayout.spec(index % cols.element);
                params.rowSpec = GridLayout.spec(index / cols.element);
                params.setMargins(0, 0, space, space);
                button.setLayoutParams(params);
                // cols is handed over as the same holder object used here.
                child.setOnClickListener(new FilterButtonClickListener(this, itemSize, cols, space));
            }
        }
        GridLayout observedLayout = (GridLayout) this.fragment.findCachedView(ResourceIds.grid_layout);
        observedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
