/*
 * Shows one ScheduleEntry from a TimerViewModel's currentItem LiveData on a card, as a switch and
 * two time labels. setViewModel sets flag 1, a LiveData change sets flag 0 through onFieldChange
 * and handleDataChange, and invalidateAll sets flag 2, and each of them asks for a rebind.
 * executeBindings then snapshots and clears the flags, re-registers slot 0 on the current
 * LiveData, and takes each label's Resources. It then reads the entry, formats each hour and
 * minute with formatTwoDigits, builds the two strings from R.string.time and writes all three
 * views. The flags are shared under a lock on this object, and LiveData updates arrive only once a
 * lifecycle owner is set.
 */
package com.norlaria.bluelight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norlaria.bluelight.R;
import com.norlaria.bluelight.ScheduleEntry;
import com.norlaria.bluelight.TimerViewModel;

/**
 * A card showing one ScheduleEntry of a TimerViewModel. The switch follows isEnabled(), startText
 * shows the start time, and endText shows the end time.
 */
public class FragmentTimerBindingImpl extends FragmentTimerBinding {

    /**
     * Nothing is included in this card, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups: all four views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FragmentTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: card 0, switch 1, startText 2, endText 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Here the base constructor takes the views in slot order: switch 1, startText 2, endText 3.
     * The count of 1 reserves one local field slot for the observed LiveData.
     */
    private FragmentTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root card is kept only so its tag can be cleared, and nothing is bound to it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.enableSwitch.setTag(null);
        this.startText.setTag(null);
        // The tags only served the mapping, so clearing them frees the views' tags.
        this.endText.setTag(null);
        // setRootTag records this binding on the root view, so the binding can be found from that
        // view again.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones value is replaced by 0x4 and the
        // first pass is a full one.
        invalidateAll();
    }

    /**
     * The model is stored before the flag is set and the rebind requested, so the scheduled pass
     * reads it. Null is accepted: the next pass unregisters slot 0, unchecks the switch and builds
     * both texts from zeros. On a fresh binding the flags become 0x4 | 0x2 = 0x6, which the 0x7
     * mask turns into a full pass.
     */
    @Override
    public void setViewModel(@Nullable TimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks a new model, and the LiveData listener moves to its currentItem on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        // Property-change listeners on this binding hear that field 1 changed, and the id is a
        // literal.
        notifyPropertyChanged(1 /* viewModel */);
        super.requestRebind();
    }
    /**
     * The library calls this when an observed slot reports a change, and a true result requests a
     * rebind. Any slot other than 0 reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the observed currentItem LiveData of ScheduleEntry.
                return handleDataChange((LiveData<ScheduleEntry>) object, fieldId);
        }
        return false;
    }
    private boolean handleDataChange(LiveData<ScheduleEntry> dataChange, int fieldId) {
        // LiveData value changes arrive with field id 0. Other ids are ignored and return false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pass runs in a fixed order: it registers the LiveData, takes each label's Resources,
     * reads the entry, formats the four numbers, builds the two strings and then writes the views.
     * Any flag gives the same full pass. For example, a new entry in the LiveData leaves the flags
     * at 0x1, and 0x1 & 0x7 = 1. With a start hour of 7 and minute of 5, and an end hour of 22 and
     * minute of 30, formatTwoDigits receives 7 and 5 for startText and 22 and 30 for endText, and
     * each pair goes to R.string.time with the hour first.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so a change during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getCurrentItem()
        LiveData<ScheduleEntry> viewModelCurrentItem = null;
        // endText.getResources()
        android.content.res.Resources endTextResources = null;
        // NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueEndMinute)
        java.lang.String viewModelCurrentItemValueEndMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndMinute = null;
        // startText.getResources()
        android.content.res.Resources startTextResources = null;
        // viewModel.getCurrentItem().getValue().getStartMinute()
        int viewModelCurrentItemValueStartMinute = 0;
        // viewModel.getCurrentItem().getValue().getStartHour()
        int viewModelCurrentItemValueStartHour = 0;
        // NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueStartHour)
        java.lang.String viewModelCurrentItemValueStartHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartHour = null;
        // viewModel.getCurrentItem().getValue().isEnabled()
        boolean viewModelCurrentItemValueEnabled = false;
        // viewModel.getCurrentItem().getValue().getEndMinute()
        int viewModelCurrentItemValueEndMinute = 0;
        // viewModel.getCurrentItem().getValue().getEndHour()
        int viewModelCurrentItemValueEndHour = 0;
        // NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueEndHour)
        java.lang.String viewModelCurrentItemValueEndHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndHour = null;
        // endTextResources.getString(R.string.time, formatted end hour, formatted end minute)
        java.lang.String endTextResourcesGetStringEndTextResourcesGetStringRViewModelCurrentItemValueEndHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndHourViewModelCurrentItemValueEndMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndMinute = null;
        // viewModel.getCurrentItem().getValue()
        ScheduleEntry viewModelCurrentItemValue = null;
        // viewModel
        TimerViewModel viewModel = mViewModel;
        // startTextResources.getString(R.string.time, formatted start hour, formatted start minute)
        java.lang.String startTextResourcesGetStringStartTextResourcesGetStringRViewModelCurrentItemValueStartHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartHourViewModelCurrentItemValueStartMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartMinute = null;
        // NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueStartMinute)
        java.lang.String viewModelCurrentItemValueStartMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartMinute = null;

        // Every flag lies inside 0x7, so any pass that runs at all enters this block.
        if ((dirtyFlags & 0x7L) != 0) {



                // The LiveData is fetched again on every pass, so if getCurrentItem hands back a
                // different LiveData, the listener follows it.
                if (viewModel != null) {
                    // read viewModel.getCurrentItem()
                    viewModelCurrentItem = viewModel.getCurrentItem();
                }
            // This must run before the value is read, so the binding listens to the same LiveData
            // it displays. A null model drops the old listener.
            updateLiveDataRegistration(0, viewModelCurrentItem);




                // Resources are taken from each text view, so each string follows that view's
                // configuration.
                if ((dirtyFlags & 0x7L) != 0) {

                    // read startText.getResources()
                    startTextResources = startText.getResources();

                    // read endText.getResources()
                    endTextResources = endText.getResources();
                }
            // The repeated mask tests in this block always hold once the outer test has passed.
            if ((dirtyFlags & 0x7L) != 0) {
                // getValue is null until the LiveData holds a value, and in that case the zero and
                // false defaults are used.
                if (viewModelCurrentItem != null) {
                    // read viewModel.getCurrentItem().getValue()
                    viewModelCurrentItemValue = viewModelCurrentItem.getValue();
                }


                // With no model, no LiveData or no value, every number stays 0 and enabled stays
                // false. formatTwoDigits still runs on those zeros, so both texts are built.
                if ((dirtyFlags & 0x7L) != 0) {
                    // All five fields come from the same value object, so startText, endText and
                    // the switch always describe one entry.
                    if (viewModelCurrentItemValue != null) {
                        // read viewModel.getCurrentItem().getValue().getStartMinute()
                        viewModelCurrentItemValueStartMinute = viewModelCurrentItemValue.getStartMinute();
                        // read viewModel.getCurrentItem().getValue().getStartHour()
                        viewModelCurrentItemValueStartHour = viewModelCurrentItemValue.getStartHour();
                        // read viewModel.getCurrentItem().getValue().isEnabled()
                        viewModelCurrentItemValueEnabled = viewModelCurrentItemValue.isEnabled();
                        // read viewModel.getCurrentItem().getValue().getEndMinute()
                        viewModelCurrentItemValueEndMinute = viewModelCurrentItemValue.getEndMinute();
                        // read viewModel.getCurrentItem().getValue().getEndHour()
                        viewModelCurrentItemValueEndHour = viewModelCurrentItemValue.getEndHour();
                    }
                    // read NumberFormatUtil.formatTwoDigits(viewModel.getCurrentItem().getValue().getStartMinute())
                    viewModelCurrentItemValueStartMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartMinute = com.norlaria.bluelight.NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueStartMinute);
                    // read NumberFormatUtil.formatTwoDigits(viewModel.getCurrentItem().getValue().getStartHour())
                    viewModelCurrentItemValueStartHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartHour = com.norlaria.bluelight.NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueStartHour);
                    // read NumberFormatUtil.formatTwoDigits(viewModel.getCurrentItem().getValue().getEndMinute())
                    viewModelCurrentItemValueEndMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndMinute = com.norlaria.bluelight.NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueEndMinute);
                    // read NumberFormatUtil.formatTwoDigits(viewModel.getCurrentItem().getValue().getEndHour())
                    viewModelCurrentItemValueEndHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndHour = com.norlaria.bluelight.NumberFormatUtil.formatTwoDigits(viewModelCurrentItemValueEndHour);
                }


                // R.string.time receives the hour first, then the minute. startText gets the start time and
                // endText gets the end time, each part passed through
                // formatTwoDigits.
                if ((dirtyFlags & 0x7L) != 0) {

                        // read startText.getResources().getString(R.string.time, formatted start hour, formatted start minute)
                        startTextResourcesGetStringStartTextResourcesGetStringRViewModelCurrentItemValueStartHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartHourViewModelCurrentItemValueStartMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartMinute = startTextResources.getString(R.string.time, viewModelCurrentItemValueStartHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartHour, viewModelCurrentItemValueStartMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartMinute);

                        // read endText.getResources().getString(R.string.time, formatted end hour, formatted end minute)
                        endTextResourcesGetStringEndTextResourcesGetStringRViewModelCurrentItemValueEndHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndHourViewModelCurrentItemValueEndMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndMinute = endTextResources.getString(R.string.time, viewModelCurrentItemValueEndHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndHour, viewModelCurrentItemValueEndMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndMinute);
                }
            }
        }
        // All three views are written together whenever any flag is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // setChecked changes the switch only when its state differs. An unchanged entry
            // therefore fires no checked-change callback, and any pass returns a user-toggled
            // switch to isEnabled(). setText likewise skips text equal to what is already shown.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelCurrentItemValueEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startText, startTextResourcesGetStringStartTextResourcesGetStringRViewModelCurrentItemValueStartHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartHourViewModelCurrentItemValueStartMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueStartMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, endTextResourcesGetStringEndTextResourcesGetStringRViewModelCurrentItemValueEndHourNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndHourViewModelCurrentItemValueEndMinuteNumberFormatUtilFormatTwoDigitsViewModelCurrentItemValueEndMinute);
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
        // This shares the lock with every writer of mDirtyFlags, so a flag set on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is also called by the constructor, and it is the only place in this class that sets
     * flag 2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // All flags are replaced with flag 2, which the 0x7 mask treats as a full refresh.
            mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules the pass, so several calls before it runs lead to a single
        // pass.
        requestRebind();
    }
}
