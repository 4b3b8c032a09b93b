/*
 * Declares the public views of a seek bar row, a MySeekBar and its label TextView, plus the
 * PresetViewModel a subclass binds them to. The constructor passes the root and the observable
 * slot count to ViewDataBinding and stores the two views once; setViewModel is left abstract for
 * the subclass.
 */
package com.norlaria.bluelight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlaria.bluelight.MySeekBar;
import com.norlaria.bluelight.PresetViewModel;

/**
 * Base for a seek bar row with its percent label, bound to a PresetViewModel. Subclasses choose
 * which value the label shows.
 */
public abstract class SeekbarBluelightBinding extends ViewDataBinding {
  @NonNull
  public final MySeekBar seekBar;

  @NonNull
  public final TextView percentText;

  /**
   * Written by the subclass's setViewModel and may be null.
   */
  protected PresetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected SeekbarBluelightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySeekBar seekBar, TextView percentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.percentText = percentText;
  }

  public abstract void setViewModel(@Nullable PresetViewModel viewModel);
}
