package com.norlaria.bluelight.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norlaria.bluelight.PresetViewModel;

/**
 * Holds a title, a switch, and hour and minute text views, plus a PresetViewModel. It declares no
 * setViewModel.
 */
public abstract class FragmentDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView minutesText;

  protected PresetViewModel mViewModel;

  /**
   * The constructor arguments are stored in the order given. Subclasses decide which located view
   * fills each field.
   */
  protected FragmentDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Switch enableSwitch, TextView hoursText, TextView minutesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.enableSwitch = enableSwitch;
    this.hoursText = hoursText;
    this.minutesText = minutesText;
  }
}
