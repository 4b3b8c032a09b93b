package com.norlaria.bluelight;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFragmentsAndSeededRows() {
        MainActivity activity = startMain();

        assertNotNull(app().getSystemService(android.app.NotificationManager.class).getNotificationChannel("channel_1"));
        assertTrue(app().getDatabasePath("my_database").exists());
        View container = activity.findViewById(R.id.fragmentContainer);
        for (Class<?> type : new Class<?>[] {BlueLightFragment.class, AdFragment.class, BiorhythmFragment.class, TimerFragment.class}) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragment(activity, type);
            assertNotNull(type.getSimpleName(), fragment);
            assertSame(container, fragment.getView().getParent());
        }

        FilterProfile profile = profile(activity);
        assertEquals("Default", profile.getName());
        assertEquals(ContextCompat.getColor(activity, R.color.filter_630), profile.getColor());
        assertEquals(40, profile.getIntensity());
        assertEquals(10, profile.getTemperature());
        assertEquals(10, profile.getDuration());
        assertEquals(300, profile.getSize());
        assertEquals(R.id.moon, profile.getIconId());
        assertFalse(profile.getVisible());
        ScheduleEntry timer = timer(activity);
        assertFalse(timer.isEnabled());

        View filter = fragment(activity, BlueLightFragment.class).getView();
        assertEquals("0.0", text(filter, R.id.textPercent));
        assertEquals("40%", text(filter, R.id.textSeek));
        assertEquals("10%", text(filter, R.id.textSeek2));
        assertEquals("2400K", text(filter, R.id.textSeekColor));
        View biorhythm = fragment(activity, BiorhythmFragment.class).getView();
        assertEquals("40%", text(biorhythm, R.id.seekText));
        assertEquals("10%", text(biorhythm, R.id.seekText2));
        View timerView = fragment(activity, TimerFragment.class).getView();
        assertEquals("18:00", text(timerView, R.id.text));
        assertEquals("06:00", text(timerView, R.id.text2));
    }
}
