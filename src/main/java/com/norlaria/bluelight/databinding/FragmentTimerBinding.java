/*
 * Holds the located switch and two time views in public final fields, along with a TimerViewModel
 * that FragmentTimerBindingImpl reads when it binds.
 */
package com.norlaria.bluelight.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlaria.bluelight.TimerViewModel;

/**
 * Base for a schedule card bound to a TimerViewModel rather than a PresetViewModel. It holds the
 * switch and the start and end time text views.
 */
public abstract class FragmentTimerBinding extends ViewDataBinding {
  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  /**
   * It starts null. setViewModel in FragmentTimerBindingImpl sets it, and each of that class's
   * passes reads it at the start.
   */
  protected TimerViewModel mViewModel;

  protected FragmentTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch enableSwitch, TextView startText, TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableSwitch = enableSwitch;
    this.startText = startText;
    this.endText = endText;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a pass.
   */
  public abstract void setViewModel(@Nullable TimerViewModel viewModel);
}
