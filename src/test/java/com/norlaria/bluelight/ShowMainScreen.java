/*
 * Starts MainActivity as AppTest does and prints its window as an indented tree of visible views,
 * followed by any dialog still showing. It then draws the decor view into target/main-screen.png.
 * print goes depth first, two spaces deeper per level, and adds one detail per view: switch state
 * and text, text, seek-bar progress over maximum, or content description.
 */
package com.norlaria.bluelight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): launches MainActivity as its host does, prints what the screen
 * shows and saves it as target/main-screen.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class ShowMainScreen extends AppTest {

    private static void print(View view, String indent) {
        // A view that is not VISIBLE returns before the children loop, so its whole subtree is
        // left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        // Tested before TextView, since a CompoundButton is a TextView: a checked switch prints as
        // Switch [on] followed by its text.
        if (view instanceof CompoundButton) {
            line += " [" + (((CompoundButton) view).isChecked() ? "on" : "off") + "] " + ((TextView) view).getText();
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof SeekBar) {
            line += " " + ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax();
        } else if (view.getContentDescription() != null) {
            line += " (" + view.getContentDescription() + ")";
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void show() throws IOException {
        MainActivity activity = startMain();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Robolectric keeps the last dialog created, so one already dismissed is skipped by the
        // isShowing check.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // A root not yet laid out has zero width or height, and createBitmap then throws; the
        // target folder must already exist or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
