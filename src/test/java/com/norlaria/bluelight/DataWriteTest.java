/*
 * Drives PresetViewModel and TimerViewModel writes against the app database and reads the results
 * back through each view model's current-item LiveData. assertWrite snapshots all eleven profile
 * columns and overlays the expected pairs. It then runs the write and waits until the live row
 * matches the expected map exactly, so a change to any other column keeps the wait from ever
 * succeeding. Further tests reopen the database to show the seed rows are not written twice. They
 * also run the generated schema check against a table of the wrong shape.
 */
package com.norlaria.bluelight;

import static org.junit.Assert.*;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Each write of the view models lands in its own column of profile 1 or timer 1.
 */
public class DataWriteTest extends AppTest {

    /**
     * Attaches a no-op observer so the LiveData is active and receives values, then polls until a
     * non-null value passes until. The observer is never removed.
     */
    private static <T> T latest(LiveData<T> data, Function<T, Boolean> until) {
        data.observeForever(value -> { });
        waitFor(() -> data.getValue() != null && until.apply(data.getValue()));
        return data.getValue();
    }

    /**
     * Reads every profile column except the id into a map in a fixed order, so two maps are equal
     * only if all eleven values match.
     */
    private static Map<String, Object> columns(FilterProfile p) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", p.getName());
        map.put("color", p.getColor());
        map.put("intensity", p.getIntensity());
        map.put("min", p.getMin());
        map.put("dimmed", p.getDimmed());
        map.put("brightness", p.getBrightness());
        map.put("scheduled", p.getScheduled());
        map.put("alpha", p.getAlpha());
        map.put("temperature", p.getTemperature());
        map.put("iconId", p.getIconId());
        map.put("visible", p.getVisible());
        return map;
    }

    /** Runs a write and checks that exactly the given columns of profile 1 took the given values. */
    private void assertWrite(Runnable write, Object... expected) {
        // A fresh view model each time, so its LiveData starts from whatever the database holds
        // now.
        PresetViewModel model = new PresetViewModel(app());
        Map<String, Object> before = columns(latest(model.getCurrentItem(), p -> true));
        Map<String, Object> after = new LinkedHashMap<>(before);
        // expected is read as name/value pairs: ("color", 0xFF112233, "iconId", 0) sets two
        // entries. An odd length throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < expected.length; i += 2) {
            after.put((String) expected[i], expected[i + 1]);
        }
        write.run();
        // The wait is for the exact expected row, not just any change. If a column outside
        // expected also changed, the condition can never become true.
        assertEquals(after, columns(latest(model.getCurrentItem(), p -> columns(p).equals(after))));
    }

    private PresetViewModel model() {
        return new PresetViewModel(app());
    }

    @Test
    public void itemEnabledSetsVisibleOnly() {
        PresetViewModel model = model();
        // setItemEnabled writes only visible, in both directions.
        assertWrite(() -> model.setItemEnabled(1, true), "visible", true);
        assertWrite(() -> model.setItemEnabled(1, false), "visible", false);
    }

    @Test
    public void scheduledSetsScheduledOnly() {
        PresetViewModel model = model();
        assertWrite(() -> model.setScheduled(1, true), "scheduled", true);
    }

    @Test
    public void levelWritesSetTheirColumns() {
        PresetViewModel model = model();
        assertWrite(() -> model.updateBrightness(1, 55), "brightness", 55);
        assertWrite(() -> model.updateIntensity(1, 70), "intensity", 70);
        assertWrite(() -> model.updateMin(1, 15), "min", 15);
    }

    @Test
    public void colourWritesSetColourIconAndTemperatureOrVisible() {
        PresetViewModel model = model();
        // Both colour writes set color and iconId. The first also sets temperature, and the second
        // sets visible instead.
        assertWrite(() -> model.updateColorAndTemperature(1, 0xFF112233, 0, 400), "color", 0xFF112233, "iconId", 0, "temperature", 400);
        assertWrite(() -> model.updateColorAndGoing(1, 0xFF445566, R.id.candle, true), "color", 0xFF445566, "iconId", R.id.candle, "visible", true);
    }

    @Test
    public void timerWritesSetStartEndAndGoing() {
        TimerViewModel model = new TimerViewModel(app());
        ScheduleEntry seeded = latest(model.getCurrentItem(), t -> true);
        // The seeded timer starts at hour 18.
        assertEquals(18, seeded.getStartHour());
        model.updateStart(1, 21, 30);
        // updateStart sets the start hour and minute, keeps the seeded end hour 6, and also
        // enables the range.
        ScheduleEntry started = latest(model.getCurrentItem(), t -> t.getStartHour() == 21);
        assertEquals(30, started.getStartMinute());
        assertEquals(6, started.getEndHour());
        assertTrue(started.isEnabled());
        model.setRangeEnabled(1, false);
        // Disabling is awaited so the next write can show that updateEnd turns the range back on.
        latest(model.getCurrentItem(), t -> !t.isEnabled());
        model.updateEnd(1, 7, 15);
        ScheduleEntry ended = latest(model.getCurrentItem(), t -> t.getEndHour() == 7);
        assertEquals(15, ended.getEndMinute());
        // The start set earlier, 21:30, must survive the end write.
        assertEquals(21, ended.getStartHour());
        assertEquals(30, ended.getStartMinute());
        assertTrue(ended.isEnabled());
    }

    @Test
    public void reopeningDoesNotSeedAgain() throws Exception {
        PresetViewModel model = model();
        latest(model.getCurrentItem(), p -> true);
        model.updateIntensity(1, 77);
        latest(model.getCurrentItem(), p -> p.getIntensity() == 77);
        // Closing the database and clearing the singleton makes the next model open a new instance
        // on the same file.
        MyDatabase.getInstance().close();
        MyDatabase.setInstance(null);

        PresetViewModel reopened = model();
        assertEquals(77, latest(reopened.getCurrentItem(), p -> true).getIntensity());
        // Give the seeding that the open launched time to run: a second seed would replace row 1.
        MyDatabase database = MyDatabase.getInstance();
        // After the pause, the row counts are read on a separate thread; exactly one profile row
        // and one timer row means the reopen seeded nothing.
        int[] counts = Executors.newSingleThreadExecutor().submit(() -> {
            Thread.sleep(500);
            return new int[] {database.getDataDao().count(), database.getTimerDao().count()};
        }).get();
        assertArrayEquals(new int[] {1, 1}, counts);
        idle();
        // The value is still 77 after the looper runs, so row 1 was not replaced by a fresh seed.
        assertEquals(77, latest(reopened.getCurrentItem(), p -> true).getIntensity());
    }

    @Test
    public void schemaCheckRefusesAChangedTable() {
        // A separate database named "other" with empty callbacks, so its tables come only from the
        // generated createAllTables below.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app())
                .name("other").callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // The generated callback at version 1 carries the expected schema, so validateMigration
        // must pass on freshly created tables.
        MyDatabase_Impl.DatabaseCallback callback = new MyDatabase_Impl.DatabaseCallback(new MyDatabase_Impl(), 1);
        callback.createAllTables(db);
        callback.validateMigration(db);
        // Replacing timer_table with a two-column table keeps the name but changes the shape.
        db.execSQL("DROP TABLE `timer_table`");
        db.execSQL("CREATE TABLE `timer_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        try {
            callback.validateMigration(db);
            fail("a changed timer_table was accepted");
        } catch (IllegalStateException expected) {
            // The refusal is an IllegalStateException whose message names the table that differs.
            assertTrue(expected.getMessage().contains("timer_table"));
        }
        helper.close();
    }
}
