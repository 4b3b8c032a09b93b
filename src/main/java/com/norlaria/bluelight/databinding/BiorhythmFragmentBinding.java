/*
 * Abstract binding for the chart card layout. The subclass constructor passes in views it has
 * already found, and this class stores them in public final fields that fragments use directly.
 * The view model is kept in mViewModel and arrives through setViewModel, which each subclass
 * implements.
 */
package com.norlaria.bluelight.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.norlaria.bluelight.MySeekBar;
import com.norlaria.bluelight.PresetViewModel;

/**
 * Base for the chart card: holds the chart, both seek bars, the switch and two percent labels,
 * plus the PresetViewModel that setViewModel installs.
 */
public abstract class BiorhythmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final MySeekBar seekBar;

  @NonNull
  public final MySeekBar seekBar2;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textPercent2;

  /**
   * Protected so the subclass can read it while binding; nothing in this class assigns it.
   */
  protected PresetViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches.
   */
  protected BiorhythmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, MySeekBar seekBar, MySeekBar seekBar2, Switch enableSwitch,
      TextView textPercent, TextView textPercent2) {
    // The component, root view and observable count go to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.enableSwitch = enableSwitch;
    this.textPercent = textPercent;
    this.textPercent2 = textPercent2;
  }

  /**
   * May receive null, as its annotation allows.
   */
  public abstract void setViewModel(@Nullable PresetViewModel viewModel);
}
