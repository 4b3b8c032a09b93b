/*
 * Hands a PresetViewModel from one card down to three included seek bar layouts, each of which has
 * its own child binding. setViewModel sets flag 0 and schedules a pass. executeBindings gives the
 * model to all three children when flag 0 or 1 is set, then runs each child's own pass. The
 * lifecycle owner, invalidation and pending state are also fanned out to the children, so callers
 * deal only with this binding.
 */
package com.norlaria.bluelight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlaria.bluelight.PresetViewModel;
import com.norlaria.bluelight.R;

/**
 * A card holding three included seek bar layouts. Its job is to hand the view model down to them
 * and drive their passes.
 */
public class BluelightFragmentBindingImpl extends BluelightFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count given to mapBindings below, and only slot 1 has
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three layouts sit inside the LinearLayout at slot 1 and take slots 2, 3 and 4 in
        // this order: bluelight, brightness, color.
        sIncludes.setIncludes(1
            , new String[] {"seekbar_bluelight", "seekbar_brightness", "seekbar_color"}
            , new int[] {2, 3, 4}
            , new int[] {com.norlaria.bluelight.R.layout.seekbar_bluelight, com.norlaria.bluelight.R.layout.seekbar_brightness, com.norlaria.bluelight.R.layout.seekbar_color});
        sViewsWithIds = new SparseIntArray();
        // textPercent is found by id at slot 5, the last of six slots.
        sViewsWithIds.put(R.id.textPercent, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * These are the child bindings for the included layouts at slots 2, 3 and 4. mapBindings
     * creates them, so nothing is inflated here.
     */
    @NonNull
    private final com.norlaria.bluelight.databinding.SeekbarBluelightBinding mboundView11;
    @NonNull
    private final com.norlaria.bluelight.databinding.SeekbarBrightnessBinding mboundView12;
    @NonNull
    private final com.norlaria.bluelight.databinding.SeekbarColorBinding mboundView13;

    /**
     * mapBindings binds each included layout to its own child binding and places it in the array
     * at its slot, next to the views at slots 0, 1 and 5.
     */
    public BluelightFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BluelightFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: this binding observes no LiveData itself, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The casts at slots 2 to 4 must follow the include order set in the static block, or a
        // child would be cast to the wrong binding type.
        this.mboundView11 = (com.norlaria.bluelight.databinding.SeekbarBluelightBinding) bindings[2];
        // Each child is registered as contained, so it belongs to this binding's tree.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.norlaria.bluelight.databinding.SeekbarBrightnessBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.norlaria.bluelight.databinding.SeekbarColorBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // This runs after the children are stored, because invalidateAll also invalidates each of
        // them.
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so their own LiveData observation follows it.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Here flag 0 stands for the model, unlike the other card bindings, where it stands for the
     * LiveData. On a fresh binding the flags become 0x2 | 0x1 = 0x3, and the 0x3 mask lets the
     * model reach the children.
     */
    @Override
    public void setViewModel(@Nullable PresetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1 /* viewModel */);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The model is handed down only on a flagged pass. The children's passes still run when this
     * binding's flags are 0, and executeBindingsOn runs each child's pending work now, in this
     * pass, rather than waiting for the child's own scheduled rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PresetViewModel viewModel = mViewModel;

        // The children receive the model only when it changed or after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // read viewModel
                this.mboundView11.setViewModel(viewModel);
                // read viewModel
                this.mboundView12.setViewModel(viewModel);
                // read viewModel
                this.mboundView13.setViewModel(viewModel);
        }
        // These run unconditionally, so a child's own pending changes are applied even when this
        // binding has nothing dirty.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, and the children are asked after
        // the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, since its passes are driven from this binding.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are replaced with 0x2 alone, which the 0x3 mask in executeBindings treats as a
     * full pass, so the model is pushed down again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh reaches every included layout.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        // The rebind is requested last, after the children are marked, so the one scheduled pass
        // finds them all dirty.
        requestRebind();
    }
}
