package com.norlaria.bluelight;

final class HourAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

    public static final HourAxisFormatter INSTANCE = new HourAxisFormatter();

    HourAxisFormatter() {
    }

    // Formats an axis value as an hour of the day
    @Override
    public final String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // Subtracts 24 only once, so 27 prints as 3, 30 as 6 and 48 as 24.
        int hour = kotlin.math.MathKt.roundToInt(value);
        return String.valueOf(hour >= 24?hour - 24:hour);
    }
}
