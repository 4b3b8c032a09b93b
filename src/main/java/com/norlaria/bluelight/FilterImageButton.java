/*
 * An image button that carries a filter value and a selected flag, both read from the
 * FilterImageButton XML attributes when inflated. Setting the flag swaps the background between
 * two shapes. The short constructors pass a mask to the masked constructor, which replaces the
 * flagged arguments with defaults before the three-argument constructor reads the attributes.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterImageButton extends ImageButton {

    /**
     * Holds an int read as an integer attribute, defaulting to the resource id R.color.filter_f00;
     * nothing here turns it into a colour.
     */
    private int filter;
    /**
     * Kept apart from View's own selected state and changed only through setSelect, so that the
     * background stays in step with it.
     */
    private boolean selected;

    public FilterImageButton(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public FilterImageButton(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public FilterImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0 and 1 follow the order of R.styleable.FilterImageButton. The defaults are
        // R.color.filter_f00 and false.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FilterImageButton, 0, 0);
        // Recycling in finally returns the TypedArray even if reading an attribute throws.
        try {
            this.filter = array.getInteger(0, R.color.filter_f00);
            this.setSelect(array.getBoolean(1, false));
        } finally {
            array.recycle();
        }

    }

    // Replaces the arguments flagged in the mask with their defaults.
    public FilterImageButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final int getFilter() {
        return this.filter;
    }

    public final boolean getSelect() {
        return this.selected;
    }

    public final void setFilter(int filter) {
        this.filter = filter;
    }

    /**
     * Replaces the background drawable on every call, even when the value is unchanged:
     * shape_button2 when selected, shape_button otherwise.
     */
    public final void setSelect(boolean select) {
        this.selected = select;
        Context context;
        int drawableId;
        if (select) {
            context = this.getContext();
            drawableId = R.drawable.shape_button2;
        } else {
            context = this.getContext();
            drawableId = R.drawable.shape_button;
        }

        this.setBackground(androidx.core.content.ContextCompat.getDrawable(context, drawableId));
    }
}
