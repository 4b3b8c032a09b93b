/*
 * Pads single digits with a zero: 7 becomes "07", 42 stays "42".
 */
package com.norlaria.bluelight;

public final class NumberFormatUtil {
    public static final String formatTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
