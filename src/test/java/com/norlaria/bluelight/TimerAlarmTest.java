/*
 * Checks the timer's daily alarms. The timer screen's switch and time pickers set or cancel a
 * start and a stop RTC alarm, and AlarmScheduler moves a time already past to the next day.
 * AlarmReceiver forwards its action to BluelightService, and after boot the service re-arms only
 * an enabled stored timer. Assertions read Robolectric's shadow AlarmManager and its queue of
 * started services. The app changes state without blocking, so each test polls with waitFor before
 * it asserts; a fresh timer runs from 18:00 to 06:00.
 */
package com.norlaria.bluelight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimerAlarmTest extends AppTest {

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = new ArrayList<>();
        // Only alarms whose PendingIntent targets AlarmReceiver are kept, so other scheduled
        // alarms never count in the size checks.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (AlarmReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    /** The daily RTC alarm with that action: next at hour:minute, within the coming day. */
    private static void assertAlarm(String action, int hour, int minute) {
        // The first alarm with the action is checked and returns; fail runs only if none has it.
        // Its trigger must fall after now minus a minute and at most a day ahead: 18:00 checked at
        // 17:30 is 30 minutes ahead, and at 19:00 it is the next day's 18:00, 23 hours ahead.
        long now = java.time.Instant.now().toEpochMilli();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction())) {
                assertEquals(AlarmManager.RTC, alarm.getType());
                // A repeat interval of exactly one day, 24 × 3600 × 1000 ms.
                assertEquals(86400000L, alarm.getIntervalMs());
                assertTrue(intent.getBooleanExtra("alarm_request", false));
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
                assertEquals(minute, at.get(Calendar.MINUTE));
                assertTrue(alarm.getTriggerAtMs() > now - 60000 && alarm.getTriggerAtMs() <= now + 86400000L);
                return;
            }
        }
        fail("no " + action + " alarm");
    }

    private static int bootReceiver() {
        return app().getPackageManager().getComponentEnabledSetting(new ComponentName(app(), BootBroadcastReceiver.class));
    }

    /**
     * Takes intents off Robolectric's queue of started services until one has an action, passing
     * over starts without one. Gives null if the queue runs out first, and the intents taken are
     * gone for later calls.
     */
    private static Intent startedService() {
        Intent intent;
        do {
            intent = shadowOf(app()).getNextStartedService();
        } while (intent != null && intent.getAction() == null);
        return intent;
    }

    @Test
    public void switchSetsOrCancelsTheDailyAlarms() {
        MainActivity activity = startMain();
        Switch timerSwitch = fragment(activity, TimerFragment.class).getView().findViewById(R.id.switch1);
        // The click changes the timer without blocking, so alarms are counted only once
        // timer(activity) reports the new state.
        timerSwitch.performClick();
        waitFor(() -> timer(activity).isEnabled());
        assertEquals(2, alarms().size());
        assertAlarm("start", 18, 0);
        assertAlarm("stop", 6, 0);
        // Switching on also enables the boot receiver component; switching off disables it and
        // cancels both alarms.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiver());

        timerSwitch.performClick();
        waitFor(() -> !timer(activity).isEnabled());
        assertEquals(0, alarms().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiver());
    }

    @Test
    public void pickedTimesAreStoredAndMoveTheirAlarms() {
        MainActivity activity = startMain();
        View fragment = fragment(activity, TimerFragment.class).getView();
        // Clicking the start time opens a 24-hour TimePickerDialog, read back as Robolectric's
        // latest dialog; its positive button stores the picked time.
        fragment.findViewById(R.id.text).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(((ShadowTimePickerDialog) shadowOf(picker)).getIs24HourView());
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The timer starts off, so waiting on isEnabled shows that picking a start time also
        // switches it on, which the start alarm below needs.
        waitFor(() -> timer(activity).getStartHour() == 21 && timer(activity).isEnabled());
        assertEquals(30, timer(activity).getStartMinute());
        assertAlarm("start", 21, 30);

        fragment.findViewById(R.id.text2).performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> timer(activity).getEndHour() == 7);
        assertEquals(15, timer(activity).getEndMinute());
        assertAlarm("stop", 7, 15);
        // idle runs the pending main-looper work that rebinds the time texts, which show two-digit
        // hours: 7:15 reads 07:15.
        idle();
        assertEquals("21:30", ((android.widget.TextView) fragment.findViewById(R.id.text)).getText().toString());
        assertEquals("07:15", ((android.widget.TextView) fragment.findViewById(R.id.text2)).getText().toString());
    }

    @Test
    public void passedTimeMovesToTomorrow() {
        AlarmScheduler scheduler = new AlarmScheduler(app());
        Calendar past = Calendar.getInstance();
        // A start two minutes ago goes to tomorrow. At 10:00 it is 09:58, so the trigger is now
        // plus 23 h 58 min, above the bound of now plus a day less four minutes. Only hour and
        // minute are passed, so crossing midnight still names the right time.
        past.add(Calendar.MINUTE, -2);
        scheduler.scheduleStart(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        long trigger = alarms().get(0).getTriggerAtMs();
        assertTrue(trigger > java.time.Instant.now().toEpochMilli() + 86400000L - 4 * 60000);

        // Cancelling first leaves the stop alarm as the only one, so get(0) reads it.
        scheduler.cancelAlarms();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 2);
        scheduler.scheduleEnd(later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE));
        // Two minutes ahead stays today, under four minutes away.
        assertTrue(alarms().get(0).getTriggerAtMs() < java.time.Instant.now().toEpochMilli() + 4 * 60000);
    }

    @Test
    public void alarmReceiverForwardsTheAction() {
        new AlarmReceiver().onReceive(app(), new Intent("stop").putExtra("alarm_request", true));
        Intent forwarded = startedService();
        assertEquals(BluelightService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("stop", forwarded.getAction());
        assertTrue(forwarded.getBooleanExtra("alarm_request", false));
    }

    /** The app has run before a boot: timer 1 is stored, switched on or not. */
    private static void storedTimer(boolean enabled) {
        TimerViewModel model = new TimerViewModel(app());
        // observeForever gives the current item an active observer, so its value arrives while the
        // test polls. The wait after setRangeEnabled holds until the stored item shows the
        // requested state.
        model.getCurrentItem().observeForever(entry -> { });
        waitFor(() -> model.getCurrentItem().getValue() != null);
        model.setRangeEnabled(1, enabled);
        waitFor(() -> model.getCurrentItem().getValue().isEnabled() == enabled);
    }

    @Test
    public void bootReschedulesAnEnabledTimer() {
        storedTimer(true);

        new BootBroadcastReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver only starts the service with action reboot. startService then runs it, and
        // the enabled timer makes it set the two default alarms and change its action to start.
        Intent boot = startedService();
        assertEquals("reboot", boot.getAction());
        BluelightService service = startService(boot.getAction()).get();
        waitFor(() -> alarms().size() == 2);
        assertAlarm("start", 18, 0);
        assertAlarm("stop", 6, 0);
        assertEquals("start", BluelightService.getAction(service));
    }

    @Test
    public void bootLeavesADisabledTimerAlone() {
        storedTimer(false);
        new BootBroadcastReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        BluelightService service = startService(startedService().getAction()).get();
        // Waiting for the repository to load and then idling lets any scheduling run first, so
        // zero alarms and the unchanged reboot action mean something.
        waitFor(() -> BluelightService.getTimerRepository(service).getCurrentItem().getValue() != null);
        idle();
        assertEquals(0, alarms().size());
        assertEquals("reboot", BluelightService.getAction(service));
    }
}
