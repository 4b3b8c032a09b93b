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
 * switch and the hour and minute text views.
 */
public abstract class SwitchTimeBinding extends ViewDataBinding {
  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView minutesText;

  protected TimerViewModel mViewModel;

  protected SwitchTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch enableSwitch, TextView hoursText, TextView minutesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableSwitch = enableSwitch;
    this.hoursText = hoursText;
    this.minutesText = minutesText;
  }

  public abstract void setViewModel(@Nullable TimerViewModel viewModel);
}
