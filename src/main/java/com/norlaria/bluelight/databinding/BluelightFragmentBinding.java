/*
 * Base type for a card binding that exposes one percent text view and keeps a PresetViewModel for
 * its subclass to push into child bindings.
 */
package com.norlaria.bluelight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlaria.bluelight.PresetViewModel;

/**
 * Base holding one text view and a PresetViewModel. setViewModel is left to subclasses.
 */
public abstract class BluelightFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView textPercent;

  /**
   * It starts null. BluelightFragmentBindingImpl sets it in setViewModel and reads it at the start
   * of each pass.
   */
  protected PresetViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches.
   */
  protected BluelightFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPercent = textPercent;
  }

  public abstract void setViewModel(@Nullable PresetViewModel viewModel);
}
