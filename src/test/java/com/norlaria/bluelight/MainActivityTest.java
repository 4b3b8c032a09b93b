/*
 * Covers the main activity end to end under Robolectric. Start-up must create the notification
 * channel, the database, the four panel fragments, and the seeded profile and timer shown in their
 * labels. The tests also cover the overlay permission dialog and its result, the toolbar and
 * drawer switches that write visible and scheduled, the drawer's licence, store and close items,
 * and ad loading. Service starts are read off the application's queue of started services, which
 * serviceStarted drains as it searches, so each check sees only starts made since the last check.
 * Overlay permission is set with ShadowSettings.setCanDrawOverlays before the step that depends on
 * it.
 */
package com.norlaria.bluelight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

public class MainActivityTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The action of the last service start asked for with that action, or null. */
    private static boolean serviceStarted(String action) {
        // getNextStartedService removes each intent as it reads it. The loop therefore consumes
        // the queue up to and including the first match, and later calls never see those starts
        // again.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            // Only starts aimed at BluelightService with the given action count as a match.
            if (action.equals(intent.getAction()) && BluelightService.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static AlertDialog permissionDialog(MainActivity activity) {
        PermissionDialogFragment fragment = fragment(activity, PermissionDialogFragment.class);
        // The test fails with this message if start-up did not show the dialog.
        assertNotNull("no permission dialog", fragment);
        return (AlertDialog) fragment.getDialog();
    }

    private static Menu drawer(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
    }

    private static Switch drawerSwitch(MainActivity activity, int id) {
        // The drawer switches are the action views of the navigation menu items.
        return (Switch) drawer(activity).findItem(id).getActionView();
    }

    @Test
    public void startShowsFragmentsAndSeededRows() {
        MainActivity activity = startMain();

        // channel_1 is the channel the service's foreground notification is posted on.
        assertNotNull(app().getSystemService(android.app.NotificationManager.class).getNotificationChannel("channel_1"));
        assertEquals("my_database", MyDatabase.getInstance().getOpenHelper().getDatabaseName());
        View container = activity.findViewById(R.id.fragmentContainer);
        for (Class<?> type : new Class<?>[] {BlueLightFragment.class, AdFragment.class, BiorhythmFragment.class, TimerFragment.class}) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragment(activity, type);
            assertNotNull(type.getSimpleName(), fragment);
            // Each panel's view sits directly in the single fragmentContainer.
            assertSame(container, fragment.getView().getParent());
        }

        // Row 1 as seeded at start-up. These values are what the other tests start from, such as
        // the 40 on the biorhythm max bar.
        FilterProfile profile = profile(activity);
        assertEquals("Default", profile.getName());
        assertEquals(ContextCompat.getColor(activity, R.color.filter_630), profile.getColor());
        assertEquals(40, profile.getIntensity());
        assertEquals(10, profile.getMin());
        assertEquals(10, profile.getBrightness());
        assertEquals(300, profile.getTemperature());
        assertEquals(R.id.moon, profile.getIconId());
        assertFalse(profile.getVisible());
        ScheduleEntry timer = timer(activity);
        assertFalse(timer.isEnabled());

        View filter = fragment(activity, BlueLightFragment.class).getView();
        // The percent reads 0.0 while the filter is off, and the colour label is temperature 300
        // times 8.
        assertEquals("0.0", text(filter, R.id.textPercent));
        assertEquals("40%", text(filter, R.id.textSeek));
        assertEquals("10%", text(filter, R.id.textSeek2));
        assertEquals("2400K", text(filter, R.id.textSeekColor));
        View biorhythm = fragment(activity, BiorhythmFragment.class).getView();
        assertEquals("40%", text(biorhythm, R.id.seekText));
        assertEquals("10%", text(biorhythm, R.id.seekText2));
        View timerView = fragment(activity, TimerFragment.class).getView();
        // The seeded timer runs from 18:00 to 06:00, shown zero-padded.
        assertEquals("18:00", text(timerView, R.id.text));
        assertEquals("06:00", text(timerView, R.id.text2));
    }

    @Test
    public void permissionDialogAnswers() {
        MainActivity activity = startMain();
        // Accepting opens the system overlay settings for this package with request code 200.
        permissionDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(Uri.parse("package:com.norlaria.bluelight"), request.intent.getData());
        assertEquals(200, request.requestCode);

        // The filter is switched on first, so that refusing in a second dialog visibly turns it
        // off.
        MainActivity.getDataModel(activity).setItemEnabled(1, true);
        waitFor(() -> profile(activity).getVisible());
        new PermissionDialogFragment().show(activity.getSupportFragmentManager(), "again");
        idle();
        ((AlertDialog) ((PermissionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("again")).getDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !profile(activity).getVisible());
    }

    @Test
    public void permissionResultStartsServiceOrTurnsFilterOff() {
        MainActivity activity = startMain();
        MainActivity.getDataModel(activity).setItemEnabled(1, true);
        waitFor(() -> profile(activity).getVisible());
        // An empty action never matches, so this call just drains earlier starts and the checks
        // below see only new ones.
        serviceStarted("");
        Intent request = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        activity.startActivityForResult(request, 200);
        // Both results come back as RESULT_CANCELED, so the outcome follows the overlay permission
        // alone. Without it, visible is cleared and no start is sent.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        waitFor(() -> !profile(activity).getVisible());
        assertFalse(serviceStarted("start"));

        ShadowSettings.setCanDrawOverlays(true);
        activity.startActivityForResult(request, 200);
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        // With permission granted, the same result starts the service with action start.
        assertTrue(serviceStarted("start"));
    }

    @Test
    public void toolbarSwitchTurnsFilterOnAndOff() {
        // Permission is set before start-up, so it already holds when the switch is pressed.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = startMain();
        Switch toolbar = MainActivity.getToolbarSwitch(activity);
        toolbar.performClick();
        waitFor(() -> profile(activity).getVisible());
        assertTrue(serviceStarted("start"));
        // The drawer's filter switch mirrors the profile's visible flag.
        assertTrue(drawerSwitch(activity, R.id.navigation_filter_switch).isChecked());
        toolbar.performClick();
        waitFor(() -> !profile(activity).getVisible());
        assertFalse(drawerSwitch(activity, R.id.navigation_filter_switch).isChecked());
    }

    @Test
    public void drawerSwitchesSetVisibleAndScheduled() {
        MainActivity activity = startMain();
        // setChecked without a click is enough to write the profile, and the toolbar switch
        // follows.
        drawerSwitch(activity, R.id.navigation_filter_switch).setChecked(true);
        waitFor(() -> profile(activity).getVisible());
        assertTrue(MainActivity.getToolbarSwitch(activity).isChecked());
        drawerSwitch(activity, R.id.navigation_biorhythm).setChecked(true);
        waitFor(() -> profile(activity).getScheduled());
        drawerSwitch(activity, R.id.navigation_biorhythm).setChecked(false);
        waitFor(() -> !profile(activity).getScheduled());
        // Clearing scheduled keeps the filter visible.
        assertTrue(profile(activity).getVisible());
    }

    @Test
    public void drawerItemsCloseShowLicenseAndOpenStore() {
        MainActivity activity = startMain();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(activity.findViewById(R.id.navigation_view), false);
        ActionBar bar = activity.getSupportActionBar();

        // Opening the licence twice adds two back-stack entries.
        drawer(activity).performIdentifierAction(R.id.license, 0);
        drawer(activity).performIdentifierAction(R.id.license, 0);
        idle();
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(fragment(activity, DescriptionFragment.class).isVisible());
        // The drawer slides closed as the frames are drawn.
        for (int i = 0; i < 100; i++) {
            // Each step advances the main looper by one 16 ms frame and lets the drawer compute
            // its scroll. 100 steps give the drawer 1.6 s to close.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        assertFalse(drawerLayout.isDrawerOpen(activity.findViewById(R.id.navigation_view)));
        // While the licence is shown, the action bar shows the up arrow.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Home pops one entry, and the up arrow goes away even though one entry remains.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        drawer(activity).performIdentifierAction(R.id.play_store, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store item opens app_url with a view intent.
        assertEquals(Uri.parse(activity.getString(R.string.app_url)), store.getData());

        drawer(activity).performIdentifierAction(R.id.close, 0);
        // Close sends destroy to the service and finishes the activity.
        assertTrue(serviceStarted("destroy"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsLoadAndShowOnceLoaded() throws Exception {
        MainActivity activity = startMain();
        // The banner in AdFragment already has a request from start-up.
        assertNotNull(((AdView) fragment(activity, AdFragment.class).getView().findViewById(R.id.adView)).getRequest());
        // interstitialAd is a private field of MainActivity, so it is read and replaced through
        // reflection.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(activity);
        // Start-up loads the ad once, and in this environment the load has completed by now.
        assertEquals(1, ad.getLoadCount());
        assertTrue(ad.isLoaded());

        // A new ad that was never loaded makes the ad menu item log "wasn't loaded" under tag TAG.
        field.set(activity, new InterstitialAd(activity));
        ShadowLog.clear();
        shadowOf(activity).clickMenuItem(R.id.ad);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.contains("wasn't loaded")));

        field.set(activity, ad);
        // Showing a loaded ad starts the next load at once. The count goes to 2, and the ad reads
        // as not loaded until the looper runs.
        shadowOf(activity).clickMenuItem(R.id.ad);
        assertEquals(2, ad.getLoadCount());
        assertFalse(ad.isLoaded());
        idle();
        assertTrue(ad.isLoaded());
    }
}
