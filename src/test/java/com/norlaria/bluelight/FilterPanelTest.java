/*
 * Exercises the filter panel, BlueLightFragment. The tests cover the preset buttons' grid,
 * selecting and clearing a preset, the colour picker dialog, and the intensity, dimming and colour
 * sliders. They also cover the link from the biorhythm max bar to the filter's intensity bar and
 * the helpers that map slider progress to a colour and format the percent text. A button's state
 * is read back from the resource id Robolectric recorded for its background drawable, and profile
 * writes are awaited with waitFor.
 */
package com.norlaria.bluelight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FilterPanelTest extends AppTest {

    /**
     * Returns the drawable resource id Robolectric recorded for the background. In these tests
     * shape_button is the unselected state and shape_button2 the selected one.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static SeekBar bar(androidx.fragment.app.Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void presetsAreLaidOutInFittingColumns() {
        MainActivity activity = startMain();
        GridLayout grid = fragment(activity, BlueLightFragment.class).getView().findViewById(R.id.grid_layout);
        // One cell is 50 dp in pixels, rounded to the nearest pixel: at density 2 this is 100 px.
        int cell = (int) (activity.getResources().getDisplayMetrics().density * 50 + 0.5F);
        // Columns are as many cells as fit in the grid's width, but never more than there are
        // buttons.
        int columns = Math.min(grid.getWidth() / cell, grid.getChildCount());
        // The screen must allow more than one column and still need more than one row, so both the
        // column spec and the row spec are really exercised.
        assertTrue(columns > 1 && columns < grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) grid.getChildAt(i).getLayoutParams();
            assertEquals(cell, params.width);
            // Buttons fill each row left to right: with 4 columns, child 5 sits at column 1, row
            // 1.
            assertEquals(GridLayout.spec(i % columns), params.columnSpec);
            assertEquals(GridLayout.spec(i / columns), params.rowSpec);
        }
    }

    @Test
    public void presetPressSelectsAndSecondPressClears() {
        MainActivity activity = startMain();
        View candle = fragment(activity, BlueLightFragment.class).getView().findViewById(R.id.candle);
        candle.performClick();
        assertEquals(R.drawable.shape_button2, background(candle));
        // The toast shows the preset's name.
        assertEquals("Candle", ShadowToast.getTextOfLatestToast());
        waitFor(() -> profile(activity).getVisible());
        // Selecting a preset sets its colour and icon and turns the filter on.
        assertEquals(ContextCompat.getColor(activity, R.color.filter_f80), profile(activity).getColor());
        assertEquals(R.id.candle, profile(activity).getIconId());

        candle.performClick();
        assertEquals(R.drawable.shape_button, background(candle));
        waitFor(() -> !profile(activity).getVisible());
        // A second press falls back to rgb(255, 45, 0), the colour progressToColorOf gives for
        // 300, and clears the icon to 0.
        assertEquals(Color.rgb(255, 45, 0), profile(activity).getColor());
        assertEquals(0, profile(activity).getIconId());
    }

    @Test
    public void colourPickerOkStoresPickedColour() {
        MainActivity activity = startMain();
        fragment(activity, BlueLightFragment.class).getView().findViewById(R.id.colorPicker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.filter_color), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK turns the filter on and stores the picker's own id as the icon.
        waitFor(() -> profile(activity).getVisible());
        assertEquals(R.id.colorPicker, profile(activity).getIconId());
    }

    @Test
    public void slidersStoreTheirColumnsAndTurnFilterOn() {
        MainActivity activity = startMain();
        BlueLightFragment fragment = fragment(activity, BlueLightFragment.class);
        View moon = fragment.getView().findViewById(R.id.moon);
        // Selecting moon and then switching the filter off makes the intensity drag below start
        // from an invisible profile with a selected button.
        moon.performClick();
        waitFor(() -> profile(activity).getIconId() == R.id.moon && profile(activity).getVisible());
        MainActivity.getDataModel(activity).setItemEnabled(1, false);
        waitFor(() -> !profile(activity).getVisible());

        int intensity = drag(bar(fragment, R.id.seekBar), 55);
        // Dragging intensity also turns the filter back on.
        waitFor(() -> profile(activity).getIntensity() == intensity && profile(activity).getVisible());
        idle();
        // The biorhythm panel's max bar follows the new intensity.
        assertEquals(intensity, bar(fragment(activity, BiorhythmFragment.class), R.id.seekBar).getProgress());
        assertEquals(intensity + "%", ((TextView) fragment.getView().findViewById(R.id.textSeek)).getText().toString());

        int dimming = drag(bar(fragment, R.id.seekBar2), 30);
        waitFor(() -> profile(activity).getBrightness() == dimming);
        assertEquals(dimming + "%", ((TextView) fragment.getView().findViewById(R.id.textSeek2)).getText().toString());

        // The colour bar's progress is stored as temperature, and the stored colour is that
        // progress passed through progressToColorOf.
        int colour = drag(bar(fragment, R.id.seekBarColor), 600);
        waitFor(() -> profile(activity).getTemperature() == colour);
        assertEquals(BlueLightFragment.progressToColorOf(fragment, colour), profile(activity).getColor());
        // Moving the colour bar drops the preset choice: the icon becomes 0, moon goes back to the
        // plain background and no button is selected.
        assertEquals(0, profile(activity).getIconId());
        assertEquals(R.drawable.shape_button, background(moon));
        assertNull(BlueLightFragment.getSelectedButton(fragment));
        // The label shows the progress times 8 in kelvin: 300 reads 2400K.
        assertEquals(colour * 8 + "K", ((TextView) fragment.getView().findViewById(R.id.textSeekColor)).getText().toString());
        assertEquals(BlueLightFragment.formatPercentOf(fragment, profile(activity)),
                ((TextView) fragment.getView().findViewById(R.id.textPercent)).getText().toString());
    }

    @Test
    public void biorhythmCutMovesTheFilterSlider() {
        MainActivity activity = startMain();
        // Moving the biorhythm max bar moves the filter's intensity bar to the same value and
        // stores it.
        int intensity = drag(bar(fragment(activity, BiorhythmFragment.class), R.id.seekBar), 70);
        idle();
        assertEquals(intensity, bar(fragment(activity, BlueLightFragment.class), R.id.seekBar).getProgress());
        waitFor(() -> profile(activity).getIntensity() == intensity);
    }

    @Test
    public void progressColourBandsAndPercentText() {
        // A fragment that was never attached is enough for these helpers.
        BlueLightFragment fragment = new BlueLightFragment();
        // Progress 100 gives rgb(100, 0, 0), 300 gives rgb(255, 45, 0) and 600 gives rgb(255, 255,
        // 90).
        assertEquals(Color.rgb(100, 0, 0), BlueLightFragment.progressToColorOf(fragment, 100));
        assertEquals(Color.rgb(255, 45, 0), BlueLightFragment.progressToColorOf(fragment, 300));
        assertEquals(Color.rgb(255, 255, 90), BlueLightFragment.progressToColorOf(fragment, 600));

        // The two profiles differ only in their last argument, and the percent text goes from 0.0
        // to 90.0 with it.
        assertEquals("0.0", BlueLightFragment.formatPercentOf(fragment, new FilterProfile(1, "p", 0xFF663300, 80, 10, false, 50, false, 0f, 300, 0, false)));
        assertEquals("90.0", BlueLightFragment.formatPercentOf(fragment, new FilterProfile(1, "p", 0xFF663300, 80, 10, false, 50, false, 0f, 300, 0, true)));
        // Equal levels keep the daily curve flat, so the scheduled text does not depend on the hour.
        assertEquals("60.0", BlueLightFragment.formatPercentOf(fragment, new FilterProfile(1, "p", 0xFF663300, 60, 60, false, 0, true, 0f, 300, 0, true)));
    }
}
