/*
 * Checks the biorhythm panel on the main screen under Robolectric. Its two sliders write the
 * profile's intensity and min and redraw the one-day curve, and its switch writes the scheduled
 * flag and follows it. A local "cut" broadcast moves the max slider, and the chart's hour axis
 * spans 6 to 30, wrapping past midnight. Each test starts the activity with startMain and finds
 * the panel with fragment. Because a write shows up in profile(activity) only later, the tests
 * wait on it with waitFor and run idle before reading views fed from the stored profile.
 */
package com.norlaria.bluelight;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;

public class BiorhythmPanelTest extends AppTest {

    /** Checks the one curve: 25 points over hours 6 to 30, lowest (min) at 12, highest (max) at 24. */
    private static void assertCurve(LineChart chart, int min, int max) {
        assertEquals(1, chart.getData().getDataSetCount());
        LineDataSet curve = chart.getData().getDataSetByIndex(0);
        assertEquals(25, curve.getEntryCount());
        // Both extremes start at the first entry, so every later point is compared with a real
        // value; the strict < and > keep the first of several equal points.
        Entry lowest = curve.getEntryForIndex(0);
        Entry highest = lowest;
        for (int i = 0; i < curve.getEntryCount(); i++) {
            Entry entry = curve.getEntryForIndex(i);
            // Entry i must sit exactly at hour 6 + i, so the 25 entries cover 6, 7, ... 30.
            assertEquals(6 + i, entry.getX(), 0f);
            lowest = entry.getY() < lowest.getY() ? entry : lowest;
            highest = entry.getY() > highest.getY() ? entry : highest;
        }
        assertEquals(12, lowest.getX(), 0f);
        // The y values are checked to within half a unit: for min 10, any lowest y from 9.5 to
        // 10.5 passes.
        assertEquals(min, lowest.getY(), 0.5f);
        assertEquals(24, highest.getX(), 0f);
        assertEquals(max, highest.getY(), 0.5f);
    }

    @Test
    public void slidersStoreMaxAndMinAndRedrawTheCurve() {
        MainActivity activity = startMain();
        BiorhythmFragment fragment = fragment(activity, BiorhythmFragment.class);
        LineChart chart = fragment.getView().findViewById(R.id.chart);
        SeekBar max = fragment.getView().findViewById(R.id.seekBar);
        SeekBar min = fragment.getView().findViewById(R.id.seekBar2);
        // The starting positions match the seeded profile, with intensity 40 on the max bar and
        // min 10 on the lower bar.
        assertEquals(40, max.getProgress());
        assertEquals(10, min.getProgress());

        // The value drag returns, not the requested 80, is what the test expects from here on.
        int top = drag(max, 80);
        // Moving the max bar must also turn the filter on and set scheduled, not just store the
        // intensity.
        waitFor(() -> profile(activity).getIntensity() == top && profile(activity).getVisible() && profile(activity).getScheduled());
        // The redrawn curve has the old min 10 as its noon low and the new max as its midnight
        // high.
        assertCurve(chart, 10, top);
        assertEquals(top + "%", ((TextView) fragment.getView().findViewById(R.id.seekText)).getText().toString());

        int bottom = drag(min, 20);
        waitFor(() -> profile(activity).getMin() == bottom);
        // The curve now has the new bottom at hour 12 and the unchanged top at hour 24.
        assertCurve(chart, bottom, top);
        assertEquals(bottom + "%", ((TextView) fragment.getView().findViewById(R.id.seekText2)).getText().toString());
    }

    @Test
    public void switchSetsScheduledAndFollowsTheProfile() {
        MainActivity activity = startMain();
        Switch scheduled = fragment(activity, BiorhythmFragment.class).getView().findViewById(R.id.switch1);
        scheduled.performClick();
        // The first click turns scheduled on and also makes the filter visible.
        waitFor(() -> profile(activity).getScheduled() && profile(activity).getVisible());
        scheduled.performClick();
        waitFor(() -> !profile(activity).getScheduled());
        // Turning scheduled off leaves visible set.
        assertTrue(profile(activity).getVisible());

        // A write through the activity's data model for profile 1, from outside the panel, must
        // flip the switch as well.
        MainActivity.getDataModel(activity).setScheduled(1, true);
        waitFor(() -> profile(activity).getScheduled());
        // The main looper has to run before the switch shows the changed profile.
        idle();
        assertTrue(scheduled.isChecked());
    }

    @Test
    public void cutBroadcastMovesTheMaxSlider() {
        MainActivity activity = startMain();
        SeekBar max = fragment(activity, BiorhythmFragment.class).getView().findViewById(R.id.seekBar);
        // A cut extra of 65 moves the max bar to exactly that value.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("cut").putExtra("cut", 65));
        idle();
        assertEquals(65, max.getProgress());
        // A cut with no extra puts the bar back at 40, the same value as the seeded intensity.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("cut"));
        idle();
        assertEquals(40, max.getProgress());
    }

    @Test
    public void hourAxisRunsFromSixToSixAndWraps() {
        MainActivity activity = startMain();
        LineChart chart = fragment(activity, BiorhythmFragment.class).getView().findViewById(R.id.chart);
        assertEquals(6f, chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals(30f, chart.getXAxis().getAxisMaximum(), 0f);
        // 24 labels over the 24-hour span give one label per hour.
        assertEquals(24, chart.getXAxis().getLabelCount());
        assertSame(HourAxisFormatter.INSTANCE, chart.getXAxis().getValueFormatter());
        assertEquals("12", HourAxisFormatter.INSTANCE.getFormattedValue(12f, chart.getXAxis()));
        // Hours of 24 or more wrap back by 24, so 24 reads 0 and 27 reads 3. The value 29.6 reads
        // 6, so fractional hours are rounded to the nearest hour before wrapping (30 becomes 6),
        // not cut down to 29.
        assertEquals("0", HourAxisFormatter.INSTANCE.getFormattedValue(24f, chart.getXAxis()));
        assertEquals("3", HourAxisFormatter.INSTANCE.getFormattedValue(27f, chart.getXAxis()));
        assertEquals("6", HourAxisFormatter.INSTANCE.getFormattedValue(29.6f, chart.getXAxis()));
    }
}
