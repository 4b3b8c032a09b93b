/*
 * Turns an inflated view and its layout resource id into the matching binding class for this app's
 * seven data-bound layouts. getDataBinder first turns the resource id into a small index through
 * layoutIds, then checks the root view's tag string before building the binding, so a mismatched
 * tag fails loudly rather than yielding the wrong binding class. The overload for several views
 * never builds a binding. collectDependencies hands the base adapters mapper to the data-binding
 * runtime so that mapper can be asked as well.
 */
package com.norlaria.bluelight;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaria.bluelight.databinding.SeekbarBluelightBindingImpl;
import com.norlaria.bluelight.databinding.BiorhythmFragmentBindingImpl;
import com.norlaria.bluelight.databinding.SeekbarColorBindingImpl;
import com.norlaria.bluelight.databinding.SeekbarBrightnessBindingImpl;
import com.norlaria.bluelight.databinding.BluelightFragmentBindingImpl;
import com.norlaria.bluelight.databinding.FragmentTimerBindingImpl;
import com.norlaria.bluelight.databinding.FragmentDisplayBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the seven layouts below to binding classes. The class is chosen only by the number each
 * layout is stored under, not by its name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity matches the seven entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        // Example: inflating R.layout.bluelight_fragment finds index 2, which leads to case 2 and
        // BluelightFragmentBindingImpl. Adding a layout needs a new unused index here and a
        // matching case in getDataBinder, or the lookup falls through and returns null.
        layoutIds.put(R.layout.biorhythm_fragment, 1);
        layoutIds.put(R.layout.bluelight_fragment, 2);
        layoutIds.put(R.layout.fragment_display, 3);
        layoutIds.put(R.layout.fragment_timer, 4);
        layoutIds.put(R.layout.seekbar_bluelight, 5);
        layoutIds.put(R.layout.seekbar_brightness, 6);
        layoutIds.put(R.layout.seekbar_color, 7);
    }

    /**
     * Example of the single-view path: R.layout.seekbar_color maps to 7, the root view's tag must
     * be exactly "layout/seekbar_color_0", and a new SeekbarColorBindingImpl built from the given
     * component and view is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the stored values are 1 to 7, so any
        // layout not listed returns null.
        int tag = layoutIds.get(layoutId);
        if (tag <= 0) {
            return null;
        }
        // A listed layout must come with a tagged root view; a missing tag throws instead of
        // returning null.
        Object tagObj = view.getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal "layout/<name>_0" for the matching layout, and any other tag throws
        // IllegalArgumentException.
        switch (tag) {
            case 1:
                // equals is called on the constant, so a tag that is not a String fails the
                // comparison and falls through to the throw.
                if ("layout/biorhythm_fragment_0".equals(tagObj)) {
                    return new BiorhythmFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for biorhythm_fragment is invalid. Received: "+tagObj);
            case 2:
                // Every case follows the same pattern: compare the exact tag string, then build
                // that layout's binding from the component and root view.
                if ("layout/bluelight_fragment_0".equals(tagObj)) {
                    return new BluelightFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bluelight_fragment is invalid. Received: "+tagObj);
            case 3:
                if ("layout/fragment_display_0".equals(tagObj)) {
                    return new FragmentDisplayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: "+tagObj);
            case 4:
                if ("layout/fragment_timer_0".equals(tagObj)) {
                    return new FragmentTimerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_timer is invalid. Received: "+tagObj);
            case 5:
                if ("layout/seekbar_bluelight_0".equals(tagObj)) {
                    return new SeekbarBluelightBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for seekbar_bluelight is invalid. Received: "+tagObj);
            case 6:
                if ("layout/seekbar_brightness_0".equals(tagObj)) {
                    return new SeekbarBrightnessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for seekbar_brightness is invalid. Received: "+tagObj);
            case 7:
                if ("layout/seekbar_color_0".equals(tagObj)) {
                    return new SeekbarColorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for seekbar_color is invalid. Received: "+tagObj);
        }
        // This is reached only if a value outside 1 to 7 were put in layoutIds without a matching
        // case.
        return null;
    }

    /**
     * Never builds a binding from several views. It returns null for null or empty input, an
     * unlisted layout, or a tagged first view, and throws only when a listed layout's first view
     * has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions are checked left to right, so views[0] is read only after null and empty
        // arrays have already returned null, and unlisted layouts return before any view is
        // touched.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Lists the base adapters mapper as the single dependency of this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A new mapper instance is made on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
