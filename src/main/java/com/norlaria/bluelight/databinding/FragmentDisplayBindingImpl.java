/*
 * Sets a card's switch from the visible flag of the FilterProfile in a PresetViewModel's
 * currentItem LiveData. A LiveData change marks flag 0 through onFieldChange and handleDataChange,
 * and invalidateAll marks flag 2. executeBindings then re-registers slot 0 on the current
 * LiveData, reads getVisible and sets the switch. The dirty bits are shared between the callers
 * and the pass under a lock on this object, and LiveData updates arrive only once the binding has
 * a lifecycle owner.
 */
package com.norlaria.bluelight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norlaria.bluelight.FilterProfile;
import com.norlaria.bluelight.PresetViewModel;
import com.norlaria.bluelight.R;

/**
 * A card whose switch is checked from getVisible() of the current FilterProfile. The three text
 * views are only located here and are never written.
 */
public class FragmentDisplayBindingImpl extends FragmentDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textPercent, 2);
        sViewsWithIds.put(R.id.biorhythm, 3);
        // Slots by id: textPercent 2, biorhythm 3, timer 4.
        sViewsWithIds.put(R.id.timer, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the root once and returns the views in an array indexed by slot, which the
     * private constructor casts into fields.
     */
    public FragmentDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 1 reserves one local field slot for the observed currentItem LiveData.
     */
    private FragmentDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order (biorhythm, switch, textPercent, timer) differs from the slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the card and the switch carry binding tags. The other three views are found by id.
        this.enableSwitch.setTag(null);
        // setRootTag records this binding on the root view, so the binding can be found from that
        // view again.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The library calls this when an observed slot reports a change, and a true result requests a
     * rebind. Slot 0 is the only slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleDataChange((LiveData<FilterProfile>) object, fieldId);
        }
        return false;
    }
    private boolean handleDataChange(LiveData<FilterProfile> dataChange, int fieldId) {
        // Only a LiveData value change, field id 0, sets flag 0 and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any of the three flags gives the same full pass. For example, a new LiveData value sets the
     * flags to 0x1, and 0x1 & 0x7 = 1, so the LiveData and its value are read again and the switch
     * is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so a change during the pass sets fresh
        // flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getCurrentItem()
        LiveData<FilterProfile> viewModelCurrentItem = null;
        // viewModel.getCurrentItem().getValue().getVisible()
        boolean viewModelCurrentItemValueVisible = false;
        // viewModel.getCurrentItem().getValue()
        FilterProfile viewModelCurrentItemValue = null;
        // viewModel
        PresetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // The LiveData is fetched on every pass, so if getCurrentItem returns a different
                // LiveData, that one takes over the listener on the next pass.
                if (viewModel != null) {
                    // read viewModel.getCurrentItem()
                    viewModelCurrentItem = viewModel.getCurrentItem();
                }
            // This follows whichever LiveData the model now holds, or unregisters when it is null.
            updateLiveDataRegistration(0, viewModelCurrentItem);


            // This repeats the outer mask, so it always holds inside this block.
            if ((dirtyFlags & 0x7L) != 0) {
                // getValue is null until the LiveData holds a value, and in that case the switch
                // gets the unchecked default below.
                if (viewModelCurrentItem != null) {
                    // read viewModel.getCurrentItem().getValue()
                    viewModelCurrentItemValue = viewModelCurrentItem.getValue();
                }


                if ((dirtyFlags & 0x7L) != 0) {
                    // Without a model, a LiveData or a value, the switch is set unchecked.
                    if (viewModelCurrentItemValue != null) {
                        // read viewModel.getCurrentItem().getValue().getVisible()
                        viewModelCurrentItemValueVisible = viewModelCurrentItemValue.getVisible();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setChecked acts only when the switch's state differs from the value. An unchanged
            // value therefore fires no checked-change callback, and any pass returns a
            // user-toggled switch to the model's visible value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelCurrentItemValueVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // This shares the lock with the writers of mDirtyFlags, so a flag set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 2 is set, and the 0x7 mask turns it into a full pass. The constructor
            // relies on this to replace the all-ones initializer.
            mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules the pass, so several calls before it runs lead to one pass.
        requestRebind();
    }
}
