/*
 * Keeps a card's enable switch and two percent labels in step with the FilterProfile held in a
 * PresetViewModel's currentItem LiveData. setViewModel or a LiveData change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears the bits,
 * re-registers slot 0 on the model's current LiveData, reads scheduled, intensity and min, and
 * writes all three views. The bits are shared between the callers and the pass under a lock on
 * this object. LiveData updates reach onFieldChange only once a lifecycle owner has been set on
 * the binding.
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
 * Binds a card's switch and two percent labels to the current FilterProfile of a PresetViewModel.
 * The chart and both seek bars are only located here and are never written.
 */
public class BiorhythmFragmentBindingImpl extends BiorhythmFragmentBinding {

    /**
     * No layouts are included in this card, so mapBindings gets null here and finds views only by
     * tag and by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, each keyed to its slot: chart 4,
        // seekBar 5, seekBar2 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.seekBar, 5);
        sViewsWithIds.put(R.id.seekBar2, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the root view once and returns an array indexed by slot, and the private
     * constructor casts each entry, so a slot number and its cast must stay matched.
     */
    public BiorhythmFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root card, 1 to 3 are the tagged switch and labels, and
        // 4 to 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes the id-only views first (slots 4, 5, 6) and the tagged ones after
     * (slots 1, 2, 3), so the array is read in that order rather than by rising slot.
     */
    private BiorhythmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the observed currentItem LiveData.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.norlaria.bluelight.MySeekBar) bindings[5]
            , (com.norlaria.bluelight.MySeekBar) bindings[6]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root card is kept only so its tag can be cleared, and no value is ever bound to it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags were only needed to find the views while mapping, so clearing them frees the
        // views' tags.
        this.mboundView0.setTag(null);
        this.enableSwitch.setTag(null);
        this.textPercent.setTag(null);
        this.textPercent2.setTag(null);
        // setRootTag records this binding on the root view, which is how the binding is found
        // again from that view.
        setRootTag(root);
        // This overrides the all-ones field initializer with flag 2 alone, which still forces a
        // full first pass.
        invalidateAll();
    }

    /**
     * The model is stored before the flag is set and the rebind requested, so the scheduled pass
     * reads the new model. Null is accepted: the next pass unregisters slot 0, unchecks the switch
     * and shows 0 in both labels. On a fresh binding the flags go from 0x4 to 0x6, and 0x6 & 0x7
     * is nonzero, so the pass runs in full.
     */
    @Override
    public void setViewModel(@Nullable PresetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks a new model, so the next pass re-reads currentItem and moves the
            // listener to it.
            mDirtyFlags |= 0x2L;
        }
        // Property-change listeners on this binding hear that field 1 changed, and the id is
        // written as a literal.
        notifyPropertyChanged(1 /* viewModel */);
        super.requestRebind();
    }
    /**
     * The library calls this when an observed slot reports a change, and a true result makes it
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other slot reports no change.
                return handleDataChange((LiveData<FilterProfile>) object, fieldId);
        }
        return false;
    }
    private boolean handleDataChange(LiveData<FilterProfile> dataChange, int fieldId) {
        // A LiveData value change arrives with field id 0. Only then is flag 0 set and true
        // returned to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every set bit leads to the same full pass, so the three flags only decide whether anything
     * runs. For example, a LiveData update leaves the flags at 0x1, and 0x1 & 0x7 = 1, so the
     * LiveData, its value and both strings are read again, just as after setViewModel (0x2) or
     * invalidateAll (0x4).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh flags and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getCurrentItem()
        LiveData<FilterProfile> viewModelCurrentItem = null;
        // viewModel.getCurrentItem().getValue().getScheduled()
        boolean viewModelCurrentItemValueScheduled = false;
        // viewModel.getCurrentItem().getValue()
        FilterProfile viewModelCurrentItemValue = null;
        // viewModel.getCurrentItem().getValue().getMin()
        int viewModelCurrentItemValueMin = 0;
        // textPercent2.getResources()
        android.content.res.Resources textPercent2Resources = null;
        // textPercent2Resources.getString(R.string.percent, viewModelCurrentItemValueMin)
        java.lang.String textPercent2ResourcesGetStringViewModelCurrentItemValueMin = null;
        // viewModel
        PresetViewModel viewModel = mViewModel;
        // viewModel.getCurrentItem().getValue().getIntensity()
        int viewModelCurrentItemValueIntensity = 0;
        // textPercent.getResources()
        android.content.res.Resources textPercentResources = null;
        // textPercentResources.getString(R.string.percent, viewModelCurrentItemValueIntensity)
        java.lang.String textPercentResourcesGetStringViewModelCurrentItemValueIntensity = null;

        // Mask 0x7 covers all three flags, so any change recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {



                // The LiveData is fetched again on every pass, so if getCurrentItem hands back a
                // different LiveData, the listener moves to it on this pass.
                if (viewModel != null) {
                    // read viewModel.getCurrentItem()
                    viewModelCurrentItem = viewModel.getCurrentItem();
                }
            // This registers slot 0 on the model's current LiveData, or drops the old registration
            // when the model is null.
            updateLiveDataRegistration(0, viewModelCurrentItem);


            // This test repeats the outer mask, so inside the outer block it always holds.
            if ((dirtyFlags & 0x7L) != 0) {
                // getValue returns null until the LiveData has been given a value, and the null
                // check below handles that case.
                if (viewModelCurrentItem != null) {
                    // read viewModel.getCurrentItem().getValue()
                    viewModelCurrentItemValue = viewModelCurrentItem.getValue();
                }


                if ((dirtyFlags & 0x7L) != 0) {
                    // With no model, no LiveData or no value yet, scheduled stays false and both
                    // numbers stay 0, so both labels show the percent string for 0.
                    if (viewModelCurrentItemValue != null) {
                        // read viewModel.getCurrentItem().getValue().getScheduled()
                        viewModelCurrentItemValueScheduled = viewModelCurrentItemValue.getScheduled();
                        // read viewModel.getCurrentItem().getValue().getMin()
                        viewModelCurrentItemValueMin = viewModelCurrentItemValue.getMin();
                        // read viewModel.getCurrentItem().getValue().getIntensity()
                        viewModelCurrentItemValueIntensity = viewModelCurrentItemValue.getIntensity();
                    }
                }
            }
        }
        // Intensity goes to textPercent and min to textPercent2, both through
        // R.string.percent.
        if ((dirtyFlags & 0x7L) != 0) {

                // read textPercent.getResources()
                textPercentResources = textPercent.getResources();

                // read textPercent2.getResources()
                textPercent2Resources = textPercent2.getResources();
                // read textPercent.getResources().getString(R.string.percent, viewModelCurrentItemValueIntensity)
                textPercentResourcesGetStringViewModelCurrentItemValueIntensity = textPercentResources.getString(R.string.percent, viewModelCurrentItemValueIntensity);
                // read textPercent2.getResources().getString(R.string.percent, viewModelCurrentItemValueMin)
                textPercent2ResourcesGetStringViewModelCurrentItemValueMin = textPercent2Resources.getString(R.string.percent, viewModelCurrentItemValueMin);
        }
        // The adapters compare against what the view already shows. setChecked changes the switch
        // only when its state differs, and setText skips equal text, so an unchanged value causes
        // no redraw and no checked-change callback. Nothing here writes the switch back to the
        // model, so any pass also returns a user-toggled switch to the model's scheduled value.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelCurrentItemValueScheduled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPercent, textPercentResourcesGetStringViewModelCurrentItemValueIntensity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPercent2, textPercent2ResourcesGetStringViewModelCurrentItemValueMin);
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
        // This uses the same lock as the writers, so a flag set on another thread is seen here.
        synchronized(this) {
            // This is also true before the first pass, because the constructor leaves flag 2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is also called from the constructor. requestRebind schedules the pass instead of
     * running it, so several calls before the next frame lead to one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than added to, since flag 2 alone already forces the
            // full pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
