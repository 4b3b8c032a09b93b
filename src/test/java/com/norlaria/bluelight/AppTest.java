/*
 * Base for Robolectric tests that start MainActivity or BluelightService and pump the main looper
 * until their asynchronous loading finishes. startMain and startService record their controllers
 * in per-test lists, which closeApp walks after each test before it closes and clears the
 * MyDatabase singleton, deletes the database file and resets library singletons by reflection.
 */
package com.norlaria.bluelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: waits for the database's background writes, and closes what a test
 * started, since the app keeps its database and service in static fields.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Set on the first startService call, so the start-up provider is created once per test
     * instance.
     */
    private boolean workManagerStarted;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the IO threads write. */
    static void waitFor(BooleanSupplier condition) {
        // At most 600 rounds of idle plus a 25 ms sleep, about 15 s of sleeping; a condition
        // already true returns without idling.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(controller);
        MainActivity activity = controller.get();
        // Both the data model's current FilterProfile and the TimerFragment's current
        // ScheduleEntry must be non-null before the test continues.
        waitFor(() -> profile(activity) != null && timer(activity) != null);
        idle();
        return activity;
    }

    ServiceController<BluelightService> startService(String action) {
        // The system creates the manifest's providers when the process starts; WorkManager's
        // start-up provider initialises it.
        if (!workManagerStarted) {
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.norlaria.bluelight.androidx-startup");
            workManagerStarted = true;
        }
        ServiceController<BluelightService> controller = Robolectric.buildService(BluelightService.class,
                action == null ? null : new android.content.Intent(action)).create().startCommand(0, 1);
        services.add(controller);
        return controller;
    }

    /**
     * Drags the slider's thumb to the given progress with touch events, as a user does; returns the
     * progress reached, which whole pixels may put a step or so off.
     */
    static int drag(android.widget.SeekBar bar, int progress) {
        // Track length between the paddings; e.g. width 400, max 100 and progress 80 put x at
        // paddingLeft + 320.
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + width * (float) progress / bar.getMax();
        // The touch starts a quarter width from the target, toward the middle, so MOVE is a real
        // drag; with no padding and x 320 of 400, start is 220.
        float start = x > width / 2f ? x - width / 4f : x + width / 4f;
        float y = bar.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        for (float[] step : new float[][] {{android.view.MotionEvent.ACTION_DOWN, start}, {android.view.MotionEvent.ACTION_MOVE, x}, {android.view.MotionEvent.ACTION_UP, x}}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time, (int) step[0], step[1], y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        // Tolerance is max / width + 1 steps in integer division; for max 100 and width 400 that
        // is 0 + 1 = 1.
        assertTrue("slider position " + bar.getProgress(), Math.abs(bar.getProgress() - progress) <= bar.getMax() / width + 1);
        return bar.getProgress();
    }

    static FilterProfile profile(MainActivity activity) {
        return MainActivity.getDataModel(activity).getCurrentItem().getValue();
    }

    static ScheduleEntry timer(MainActivity activity) {
        TimerFragment fragment = fragment(activity, TimerFragment.class);
        // Null while no TimerFragment is attached, which keeps startMain's wait going.
        return fragment == null ? null : TimerFragment.getTimerModel(fragment).getCurrentItem().getValue();
    }

    static <T> T fragment(MainActivity activity, Class<T> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @After
    public void closeApp() throws ReflectiveOperationException {
        for (ActivityController<?> controller : activities) {
            controller.pause().stop().destroy();
        }
        for (ServiceController<?> controller : services) {
            // Only a service that BluelightService still reports as current is destroyed here; any
            // other controller is left as it is.
            if (BluelightService.Companion.getCurrent() == controller.get()) {
                controller.destroy();
            }
        }
        idle();
        MyDatabase database = MyDatabase.getInstance();
        if (database != null) {
            database.close();
            // Clearing the singleton keeps the next test from getting the closed instance back
            // from getInstance.
            MyDatabase.setInstance(null);
        }
        app().deleteDatabase("my_database");
        // These libraries keep their first instance, and so the first test's Application, in static
        // fields; each test stands for a new process.
        clearStatic(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clearStatic(androidx.startup.AppInitializer.class, "sInstance");
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
    }

    /**
     * Sets a static field to null by reflection; a wrong field name throws NoSuchFieldException
     * and fails the teardown.
     */
    private static void clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
