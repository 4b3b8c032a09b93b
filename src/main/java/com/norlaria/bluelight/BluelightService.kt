package com.norlaria.bluelight

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.sin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BluelightService : Service(), CoroutineScope, LifecycleOwner {

	private var isRunning = false

	private val lifecycleRegistry = LifecycleRegistry(this)
	override fun getLifecycle(): Lifecycle = lifecycleRegistry
	private var action = "start"

	private val mAlarm: AlarmScheduler by lazy(AlarmSchedulerFactory(this))

	private val scope = SupervisorJob()
	private val exceptionHandler = ServiceExceptionHandler(CoroutineExceptionHandler)
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.Main + scope + exceptionHandler

	private val repository: LightRepository by lazy(DataRepositoryFactory(this))
	private val timerRepository: TimerRepository by lazy(TimerRepositoryFactory(this))

	private val mData: LiveData<FilterProfile> by lazy(StateLiveDataFactory(this))
	private val mTimer: LiveData<ScheduleEntry> by lazy(TimerLiveDataFactory(this))

	private val windowManager: WindowManager? by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager? }
	private val filterView: FrameLayout by lazy { FrameLayout(applicationContext) }
	private val brightnessView: FrameLayout by lazy { FrameLayout(applicationContext) }

	// Overlay window type depends on the API level.
	private val overlayType =
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			@Suppress("DEPRECATION")
			WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
		} else {
			WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
		}

	/**
	 * Not touchable and not focusable, so input passes through to apps underneath;
	 * updateLayoutParams replaces width and height.
	 */
	private val layoutParams = WindowManager.LayoutParams(
		WindowManager.LayoutParams.MATCH_PARENT,
		WindowManager.LayoutParams.MATCH_PARENT,
		overlayType,
		WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
				or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
		PixelFormat.TRANSLUCENT
	)

	/** Periodic request for [BiorhythmWorker]. */
	private val workRequest = PeriodicWorkRequest.Builder(BiorhythmWorker::class.java, 15L, TimeUnit.MINUTES)
		.addTag("BiorhythmWorker")
		.build()
	private val workManager: WorkManager by lazy { WorkManager.getInstance() }

	/** Singleton hack */
	companion object {
		@Volatile
		private var instance: BluelightService? = null

		val current: BluelightService?
			get() = instance

		@JvmStatic
		fun getAction(service: BluelightService) = service.action

		@JvmStatic
		fun setAction(service: BluelightService, action: String) {
			service.action = action
		}

		@JvmStatic
		fun getAlarm(service: BluelightService) = service.mAlarm

		@JvmStatic
		fun getRepository(service: BluelightService) = service.repository

		@JvmStatic
		fun getTimerRepository(service: BluelightService) = service.timerRepository

		/**
		 * Use brightness & blueLightFilter levels to calculate actual light output being sent to user's eye.
		 * @return alpha value as a fraction of 1, Float
		 */
		fun calculateBrightness(blueLightFilter: Int, brightness: Int): Float {
			val calendar = Calendar.getInstance()
			// The output swings between both levels along a sine with a period of 24 hours.
			val today = ((calendar[Calendar.HOUR_OF_DAY] + calendar[Calendar.MINUTE] / 60f + 6f) * 0.2616667f)
			// Each hour adds 0.2616667 rad, so 24 hours span about 2π; the +6 puts sin at 1 at
			// midnight and at -1 at noon.
			val dimming = sin(today)
			val range = blueLightFilter - brightness
			// With blueLightFilter 80 and brightness 20, range is 60: midnight gives
			// (30+30+20)/100 = 0.8, noon gives (-30+30+20)/100 = 0.2. range / 2 is integer
			// division, so an odd range drops half a point.
			return (dimming * range / 2 + range / 2 + brightness) / 100
		}
	}

	/**
	 * Periodically re-applies the current filter state to the running service.
	 */
	class BiorhythmWorker (context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

		/**
		 * Main, because onStateChanged touches views and reads LiveData.value.
		 */
		override val coroutineContext = Dispatchers.Main

		override suspend fun doWork() = coroutineScope {
			// With no running service the tick does nothing but still reports success, so the
			// periodic work keeps its schedule.
			current?.also {
				// Re-applying the last profile moves a scheduled alpha along the daily curve.
				service -> service.onStateChanged(service.mData.value)
			}

			ListenableWorker.Result.success()
		}
	}

	override fun onBind(intent: Intent?): IBinder? = null

	/**
	 * Re-measures the screen and re-attaches the overlays.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Rotation changes the real display size, so attached views are updated and detached ones
		// added, transparent until the profile shows them.
		updateLayoutParams()
		attachView(filterView)
		attachView(brightnessView)
	}

	/**
	 * New session is starting, need to build the views here.
	 */
	override fun onCreate() {
		super.onCreate()
		// Only the first created service is published; onDestroy clears it.
		if (instance == null) instance = this
		lifecycleRegistry.currentState = Lifecycle.State.CREATED
		scheduleWork()                    // periodically refresh current theme, if any.
		updateLayoutParams()              // updates screen measurements.
		brightnessView.setBackgroundColor(Color.BLACK)
		mData.observe(this, com.norlaria.bluelight.ServiceDataObserver(this))
		mTimer.observe(this, com.norlaria.bluelight.TimerObserver(this))
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)
		Log.d("BluelightService", "onStartCommand")
		lifecycleRegistry.currentState = Lifecycle.State.STARTED

		// necessary in case system restarts this service
		// it'll call with a null intent object
		startForegroundNotification(intent?.action ?: "start")

		// Only a non-null action replaces the stored one, so a restart with a null intent keeps
		// the previous action.
		intent?.action?.let {
			action = it

			// User interaction stops current action & defines new one
			when (it) {
				"start" -> launch(Dispatchers.Default) {
					Log.d("BluelightService", "onStartCommand START")
					repository.setEnabled(1, true)
				}
				"stop" -> launch(Dispatchers.Default) {
					Log.d("BluelightService", "onStartCommand STOP")
					repository.setEnabled(1, false)
				}
				"reboot" -> { }
				"destroy" -> stopSelf()
			}

			intent?.extras?.let { bundle ->
				bundle.getBoolean("alarm_request")
			}
		}

		// START_STICKY lets the system recreate the service after it is killed, calling this again
		// with a null intent.
		return START_STICKY
	}

	override fun onDestroy() {
		super.onDestroy()
		lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
		removeViews()
		// Cancels the SupervisorJob, so pending start or stop writes are abandoned.
		coroutineContext.cancel()
		// Clearing it makes BiorhythmWorker do nothing until the next onCreate.
		instance = null
	}

	/**
	 * Adds the layout to the window fully transparent, so it can fade in.
	 */
	private fun showView(layout: ViewGroup) {
		try {
			// A null window token means the view is not attached; adding an attached view again
			// would throw.
			if (layout.windowToken == null) {
				// Starting transparent lets applyState fade the layer in.
				layout.alpha = 0f
				windowManager?.addView(layout, layoutParams)
			}
		} catch (e: IllegalArgumentException) {
			Log.e("BluelightService", e.toString())
		} catch (e: IllegalStateException) {
			Log.e("BluelightService", e.toString())
		} catch (e: WindowManager.BadTokenException) {
			Log.e("BluelightService", e.toString())
		}
	}

	/**
	 * Adds the layout to the window fully transparent, or updates its layout params if it is
	 * already attached.
	 */
	private fun attachView(layout: ViewGroup) {
		try {
			if (layout.windowToken == null) showView(layout)
			else windowManager?.updateViewLayout(layout, layoutParams)
		} catch (e: IllegalArgumentException) {
			Log.e("BluelightService", e.toString())
		} catch (e: IllegalStateException) {
			Log.e("BluelightService", e.toString())
		} catch (e: WindowManager.BadTokenException) {
			Log.e("BluelightService", e.toString())
		}
	}

	/**
	 * Alpha value determines perceived layer brightness.
	 */
	private fun animateAlpha(layout: ViewGroup, alpha: Float) {
		layout.animate()
			.alpha(alpha)
			.setDuration(2000)
	}

	/**
	 * Update or build screen-wide overlay.
	 */
	fun onStateChanged(data: FilterProfile?) {
		data?.let { value ->
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Without overlay permission the whole update is dropped, including isRunning and
				// the notification, so the next change or worker tick tries again.
				if (!Settings.canDrawOverlays(this)) return
			}
			// The notification is rebuilt only when visibility flips, not on every profile change.
			if (isRunning != value.visible) {
				startForegroundNotification(if (value.visible) "start" else "stop")
				isRunning = value.visible
			}
			if (value.visible) {
				applyState(value)
			} else {
				// Hidden layers stay attached at alpha 0; only removeViews detaches them.
				fadeOut(filterView)
				fadeOut(brightnessView)
			}
		}
	}

	/**
	 * Create, show and apply updated values to our overlays.
	 */
	private fun applyState(data: FilterProfile) {
		// Views are added at alpha 0 only if detached, so the animations below fade them in.
		showView(filterView)
		showView(brightnessView)
		// Scheduled profiles follow the daily curve, with intensity and min as its two
		// levels; otherwise intensity is a percentage, so 60 gives alpha 0.6.
		val alpha = if (data.scheduled) calculateBrightness(data.intensity, data.min) else data.intensity / 100f
		filterView.setBackgroundColor(data.color)
		animateAlpha(filterView, alpha)
		// The black layer's opacity is brightness as a percentage, so 40 gives alpha 0.4.
		animateAlpha(brightnessView, data.brightness / 100f)
	}

	/**
	 * Fades the view out.
	 */
	private fun fadeOut(layout: ViewGroup) {
		// A layer already at 0 gets no new animation.
		if (layout.alpha > 0f) {
			// TODO set a listener, remove when alpha has faded to 0
			layout.animate()
				.alpha(0f)
				.setDuration(2000)
		}
	}

	/**
	 * Observes the state of the periodic worker.
	 */
	private object WorkInfoObserver : Observer<List<WorkInfo>> {
		override fun onChanged(t: List<WorkInfo>?) {
			t?.forEach { info -> Log.d("BluelightService", info.state.toString()) }
		}
	}

	/**
	 * Starts the service in the foreground with the notification for the given action.
	 *
	 * @param action Updates current display string
	 */
	private fun startForegroundNotification(action: String?) = startForeground(
		1,
		NotificationHelper.INSTANCE.updateNotification(action ?: "start")
	)

	/**
	 * Enqueues the periodic worker and observes its state.
	 */
	private fun scheduleWork() {
		// REPLACE swaps any queued request under this name, so repeated service creation never
		// stacks workers; 15 minutes is WorkManager's shortest periodic interval.
		workManager.enqueueUniquePeriodicWork("BiorhythmWorker", ExistingPeriodicWorkPolicy.REPLACE, workRequest)
		workManager.getWorkInfosByTagLiveData("BiorhythmWorker").observe(this, com.norlaria.bluelight.WorkInfoObserver.INSTANCE)
	}

	/**
	 * Removes views from our dedicated window manager.
	 */
	private fun removeViews() {
		try {
			// Each view is removed only if attached; an exception from the first skips the second.
			if (filterView.windowToken != null) windowManager?.removeView(filterView)
			if (brightnessView.windowToken != null) windowManager?.removeView(brightnessView)
		} catch (e: IllegalStateException) {
			Log.w("BluelightService", e.toString())
		} catch (e: IllegalArgumentException) {
			Log.w("BluelightService", e.toString())
		} catch (e: WindowManager.BadTokenException) {
			Log.e("BluelightService", e.toString())
		}
	}

	/**
	 * Updates the overlay layout params to the real display size.
	 */
	private fun updateLayoutParams() = layoutParams.apply {
		val size = Point()
		// With no window manager, size stays 0 by 0 and so do width and height.
		windowManager?.defaultDisplay?.getRealSize(size)
		width = size.x
		height = size.y
		gravity = Gravity.TOP or Gravity.START
	}

	/**
	 * Applies every change of the current filter profile.
	 */
	private class ServiceDataObserver(private val service: BluelightService) : Observer<FilterProfile?> {
		override fun onChanged(t: FilterProfile?) = service.onStateChanged(t)
	}

	/**
	 * Observes the timer settings.
	 */
	private class TimerObserver(private val service: BluelightService) : Observer<ScheduleEntry?> {
		override fun onChanged(t: ScheduleEntry?) = Unit
	}
}
