package com.norlaria.bluelight;

final class HourAxisFormatter implements c.a.a.a.e.d_2 {

    public static final HourAxisFormatter INSTANCE = new HourAxisFormatter();

    HourAxisFormatter() {
    }

    // Formats an axis value as an hour of the day
    @Override
    public final String a(float value, c.a.a.a.c.a_2 axis) {
        // Subtracts 24 only once, so 27 prints as 3, 30 as 6 and 48 as 24.
        int hour = d.f.a_2.a(value);
        return String.valueOf(hour >= 24?hour - 24:hour);
    }
}
