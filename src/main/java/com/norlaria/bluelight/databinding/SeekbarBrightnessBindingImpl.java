/*
 * Keeps a seek bar row's label showing the current FilterProfile's brightness as a percent string.
 * setViewModel and LiveData callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots the bits, re-registers the observer on getCurrentItem(), reads
 * the value and writes the label. The constructor maps the views from the inflated root, then
 * invalidateAll schedules the first full pass, so the label is filled even when no model is ever
 * set.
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
 * A row whose label shows the current FilterProfile's getBrightness() through R.string.percent.
 * seekBar2 is only located here and is never written.
 */
public class SeekbarBrightnessBindingImpl extends SeekbarBrightnessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // seekBar2 is found by id at slot 2. The root and percentText use tags at slots 0 and 1.
        sViewsWithIds.put(R.id.seekBar2, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SeekbarBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a three-slot array, finding views by binding
        // tag or by the ids in sViewsWithIds; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeekbarBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the observed currentItem LiveData.
        super(bindingComponent, root, 1
            , (com.norlaria.bluelight.MySeekBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // percentText's tag only served the mapping, so clearing it frees the tag.
        this.percentText.setTag(null);
        // Links the root view to this binding once the mapping tags are cleared.
        setRootTag(root);
        // Comes last because the pass it schedules writes percentText, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PresetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 means the model changed, so the next pass re-reads currentItem and moves the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that the viewModel property changed, before
        // the rebind is queued.
        notifyPropertyChanged(1 /* viewModel */);
        // Several setter calls before the rebind runs merge into one executeBindings pass, since
        // each only ORs a bit.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in executeBindings, is the only one this binding watches; any other
        // id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return handleDataChange((LiveData<FilterProfile>) object, fieldId);
        }
        return false;
    }
    private boolean handleDataChange(LiveData<FilterProfile> dataChange, int fieldId) {
        // Only field id 0, a LiveData value change, sets flag 0 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells ViewDataBinding the change matters, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so changes during the pass set new
        // flags and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getCurrentItem()
        LiveData<FilterProfile> viewModelCurrentItem = null;
        // viewModel
        PresetViewModel viewModel = mViewModel;
        // viewModel.getCurrentItem().getValue().getBrightness()
        int viewModelCurrentItemValueBrightness = 0;
        // textPercentResources.getString(R.string.percent, viewModelCurrentItemValueBrightness)
        java.lang.String textPercentResourcesGetStringViewModelCurrentItemValueBrightness = null;
        // viewModel.getCurrentItem().getValue()
        FilterProfile viewModelCurrentItemValue = null;
        // percentText.getResources()
        android.content.res.Resources textPercentResources = null;

        // All three flags fall under the 0x7 mask, so any one of them recomputes the label: a
        // model change sets 0x2, 0x2 & 0x7 = 2, and the LiveData, value and string are all read
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCurrentItem()
                    viewModelCurrentItem = viewModel.getCurrentItem();
                }
            // Registration comes before the read, so the label tracks the LiveData it shows. A
            // null model unregisters.
            updateLiveDataRegistration(0, viewModelCurrentItem);


            // The inner checks test the same snapshot and mask as the outer one, so they pass
            // whenever it does.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCurrentItem != null) {
                    // read viewModel.getCurrentItem().getValue()
                    viewModelCurrentItemValue = viewModelCurrentItem.getValue();
                }
                // The brightness stays 0 without a value,
                // so the label shows the percent string for 0.
                if (viewModelCurrentItemValue != null) {
                    // read viewModel.getCurrentItem().getValue().getBrightness()
                    viewModelCurrentItemValueBrightness = viewModelCurrentItemValue.getBrightness();
                }


                if ((dirtyFlags & 0x7L) != 0) {

                    // read percentText.getResources()
                    textPercentResources = percentText.getResources();
                    // read percentText.getResources().getString(R.string.percent, viewModelCurrentItemValueBrightness)
                    textPercentResourcesGetStringViewModelCurrentItemValueBrightness = textPercentResources.getString(R.string.percent, viewModelCurrentItemValueBrightness);
                }
            }
        }
        // The label is written only when some flag was set; a pass run with no dirty bits leaves
        // the text unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, textPercentResourcesGetStringViewModelCurrentItemValueBrightness);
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
        // Any set bit counts as pending, including the all-ones initial value until invalidateAll
        // replaces it.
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
            // Only flag 2 is set. The 0x7 mask makes it a full pass, and the constructor uses this
            // to replace the all-ones initializer.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
