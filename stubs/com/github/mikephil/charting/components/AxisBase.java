package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart (not served): an axis with its range, label count, grid switch and label formatter.
 */
public abstract class AxisBase extends ComponentBase {
    private float axisMinimum;
    /**
     * The range stays 0 to 1 until set, whereas the library works it out from the data unless a
     * bound is set.
     */
    private float axisMaximum = 1f;
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private IAxisValueFormatter valueFormatter = (value, axis) -> String.valueOf(Math.round(value));

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
