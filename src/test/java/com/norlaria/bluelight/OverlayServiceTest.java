/*
 * Tests BluelightService, which draws the overlay. Start adds a colour layer and a black dimming
 * layer to the window; stop fades them out and destroy removes them. The tests also check that the
 * foreground notification's buttons send start, stop and destroy, that calculateBrightness follows
 * a daily curve, and that BiorhythmWorker reapplies the profile. running waits for profile 1
 * through a PresetViewModel before starting the service with action start. layers reduces the
 * window manager's view list to distinct, attached views, and fade advances the main looper past
 * the fades.
 */
package com.norlaria.bluelight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class OverlayServiceTest extends AppTest {

    /**
     * The overlay views in the service's window. A second add before the first is attached is
     * refused by the window manager (the service logs it), but the shadow lists it again.
     */
    private static List<View> layers(BluelightService service) {
        // The shadow window manager lists the views passed to addView, with repeats.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
        return views.stream().distinct().filter(View::isAttachedToWindow).collect(java.util.stream.Collectors.toList());
    }

    /** Lets the 2 s fades run to their end. */
    private static void fade() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** What the notification's play/pause button shows and sends. */
    private static void assertButton(BluelightService service, int icon, String sends) {
        // The service runs in the foreground with notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("channel_1", notification.getChannelId());
        // The notification's RemoteViews are inflated so its buttons can be clicked like ordinary
        // views. Each click fires its PendingIntent, which shows up as a started service.
        View views = notification.contentView.apply(app(), null);
        ImageView button = views.findViewById(R.id.imageView2);
        assertEquals(icon, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(sends, shadowOf(app()).getNextStartedService().getAction());
        views.findViewById(R.id.imageView3).performClick();
        assertEquals("destroy", shadowOf(app()).getNextStartedService().getAction());
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent of the content intent opens MainActivity.
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    private ServiceController<BluelightService> running(boolean overlayAllowed) {
        ShadowSettings.setCanDrawOverlays(overlayAllowed);
        PresetViewModel model = new PresetViewModel(app());
        model.getCurrentItem().observeForever(profile -> { });
        // The LiveData is observed forever so it stays active and row 1 is loaded before the
        // service starts.
        waitFor(() -> model.getCurrentItem().getValue() != null);
        return startService("start");
    }

    private static FilterProfile profile(BluelightService service) {
        return BluelightService.getRepository(service).getCurrentItem().getValue();
    }

    @Test
    public void startShowsTheLayersAndStopFadesThem() throws Exception {
        ServiceController<BluelightService> controller = running(true);
        BluelightService service = controller.get();
        // Start makes the profile visible and adds exactly two attached layers.
        waitFor(() -> profile(service) != null && profile(service).getVisible() && layers(service).size() == 2);
        // Starting also enqueues exactly one unique BiorhythmWorker job.
        assertEquals(1, androidx.work.WorkManager.getInstance(app()).getWorkInfosForUniqueWork("BiorhythmWorker").get().size());
        // While the filter is on, the notification's button shows pause and sends stop.
        assertButton(service, R.drawable.ic_pause_black_24dp, "stop");
        fade();
        View filter = layers(service).get(0);
        View black = layers(service).get(1);
        // Layer 0 carries the profile colour at alpha 0.4, matching the seeded intensity 40. Layer
        // 1 is black at alpha 0.1, matching the seeded brightness 10.
        assertEquals(profile(service).getColor(), ((ColorDrawable) filter.getBackground()).getColor());
        assertEquals(0.4f, filter.getAlpha(), 0.001f);
        assertEquals(Color.BLACK, ((ColorDrawable) black.getBackground()).getColor());
        assertEquals(0.1f, black.getAlpha(), 0.001f);

        // Stop arrives as a second command with start id 2.
        controller.withIntent(new Intent("stop")).startCommand(0, 2);
        waitFor(() -> !profile(service).getVisible());
        fade();
        // Stop keeps both layers in the window and fades them to alpha 0, and the button turns
        // back to play, which sends start.
        assertEquals(2, layers(service).size());
        assertEquals(0f, filter.getAlpha(), 0f);
        assertEquals(0f, black.getAlpha(), 0f);
        assertButton(service, R.drawable.ic_play_arrow_black_24dp, "start");
    }

    @Test
    public void destroyStopsTheServiceAndRemovesTheLayers() {
        ServiceController<BluelightService> controller = running(true);
        BluelightService service = controller.get();
        waitFor(() -> layers(service).size() == 2);
        controller.withIntent(new Intent("destroy")).startCommand(0, 2);
        // destroy makes the service stop itself. The layers are gone only once onDestroy has run,
        // which also clears the static current reference.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertEquals(0, layers(service).size());
        assertNull(BluelightService.Companion.getCurrent());
    }

    @Test
    public void withoutPermissionNothingIsDrawn() {
        BluelightService service = running(false).get();
        waitFor(() -> profile(service) != null && profile(service).getVisible());
        idle();
        // Without overlay permission no layers are added, even though the profile is visible.
        assertEquals(0, layers(service).size());
        // A rotation adds the layers, but they stay unseen.
        service.onConfigurationChanged(app().getResources().getConfiguration());
        fade();
        assertEquals(2, layers(service).size());
        for (View layer : layers(service)) {
            assertEquals(0f, layer.getAlpha(), 0f);
        }
    }

    /** Runs calculateBrightness at the given local hour (the default time zone set so that now is that hour). */
    private static float brightnessAt(int hour, int max, int min) {
        // The previous default zone is restored in finally, so later code sees the real zone
        // again.
        TimeZone zone = TimeZone.getDefault();
        try {
            long now = java.time.Instant.now().toEpochMilli(); // the real clock, which Calendar reads
            long minute = 60000L;
            // offset is how far ahead of UTC the zone must run for the local hour to be hour. For
            // example, at 10:20 UTC and hour 0, the offset is 13 h 40 min.
            long offset = Math.floorMod(hour * 60 * minute - now % (24 * 60 * minute), 24 * 60 * minute);
            // Rounding the offset up to a whole minute lands the local clock at or just after the
            // hour, not seconds before it, where the hour would still read one less.
            TimeZone.setDefault(new SimpleTimeZone((int) (offset + (minute - offset % minute) % minute), "test"));
            // Confirms that the shifted zone gives this hour before the curve is evaluated.
            assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            return BluelightService.Companion.calculateBrightness(max, min);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dailyCurveIsHighAtMidnightAndLowAtNoon() {
        // With max 80 and min 20, the curve gives 0.8 at midnight, 0.2 at noon and the midpoint
        // 0.5 at 6.
        assertEquals(0.8f, brightnessAt(0, 80, 20), 0.005f);
        assertEquals(0.2f, brightnessAt(12, 80, 20), 0.005f);
        assertEquals(0.5f, brightnessAt(6, 80, 20), 0.01f);
    }

    private static ListenableWorker.Result runWorker() throws Exception {
        // Minimal parameters: empty input, no tags, run attempt 0, and single-thread executors for
        // the background work and the task executor.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), androidx.work.WorkerFactory.getDefaultWorkerFactory(), null, null);
        Future<ListenableWorker.Result> result = new BluelightService.BiorhythmWorker(app(), parameters).startWork();
        waitFor(result::isDone);
        return result.get();
    }

    @Test
    public void workerReappliesTheProfileToTheRunningService() throws Exception {
        // The worker succeeds even when no service is running.
        assertEquals(ListenableWorker.Result.success(), runWorker());

        BluelightService service = running(true).get();
        waitFor(() -> layers(service).size() == 2);
        fade();
        View filter = layers(service).get(0);
        // The filter layer's alpha is zeroed by hand. The worker run must bring it back to 0.4
        // once the fade ends, showing that it reapplies the stored profile to the running service.
        filter.setAlpha(0f);
        assertEquals(ListenableWorker.Result.success(), runWorker());
        fade();
        assertEquals(0.4f, filter.getAlpha(), 0.001f);
    }
}
