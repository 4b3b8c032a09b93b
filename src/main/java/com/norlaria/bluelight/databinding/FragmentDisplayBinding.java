/*
 * Base type for a display card binding. It keeps four located views in public final fields and a
 * PresetViewModel for the generated subclass to read when it binds.
 */
package com.norlaria.bluelight.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norlaria.bluelight.PresetViewModel;

/**
 * Holds the biorhythm, percent and timer text views and a switch, plus a PresetViewModel. It
 * declares no setViewModel.
 */
public abstract class FragmentDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView biorhythm;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView timer;

  /**
   * FragmentDisplayBindingImpl reads this at the start of each pass, and while it is null the
   * switch is left unchecked.
   */
  protected PresetViewModel mViewModel;

  /**
   * The constructor arguments are stored in the order given. Subclasses decide which located view
   * fills each field.
   */
  protected FragmentDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView biorhythm, Switch enableSwitch, TextView textPercent, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biorhythm = biorhythm;
    this.enableSwitch = enableSwitch;
    this.textPercent = textPercent;
    this.timer = timer;
  }
}
