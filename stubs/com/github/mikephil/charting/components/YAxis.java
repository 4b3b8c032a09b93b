package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): a vertical axis; its range scales the lines.
 */
public class YAxis extends AxisBase {
}
