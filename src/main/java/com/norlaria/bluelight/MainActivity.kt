package com.norlaria.bluelight

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.navigation.NavigationView

/**
 * Main activity.
 *
 * Responsible for setting up the fragments of the interface.
 */
class MainActivity : AppCompatActivity(), FragmentCallbacks, PermissionDialogFragment.NoticeDialogListener {

    private lateinit var dataModel: PresetViewModel
    private var interstitialAd: InterstitialAd? = null


    private var toolbarSwitch: Switch? = null

    private var filterSwitch: SwitchCheckedBinder? = null
    private var biorhythmSwitch: SwitchCheckedBinder? = null

    private val viewCache = HashMap<Int, View?>()
    private val navigation_view get() = findCachedViewById(R.id.navigation_view) as NavigationView
    private val toolbar get() = findCachedViewById(R.id.toolbar) as Toolbar

    /**
     * Finds a view of main_layout once and caches it by id; ids not found are searched again.
     */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Sets up the fragments of the interface depending on the element configuration.
     */
    private fun setupFragments() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        val container: Int
        // The layout follows the has_two_panes resource, so it can change with the configuration.
        // In two-pane mode the biorhythm fragment fills the second container; otherwise all four
        // fragments stack in fragmentContainer.
        val hasTwoPanes = resources.getBoolean(R.bool.has_two_panes)
        if (hasTwoPanes) {
            // replace clears the fragments already in this container before the adds that follow,
            // so rebuilding the layout does not stack duplicates.
            fragmentTransaction.replace(R.id.fragmentContainer, BlueLightFragment())
            fragmentTransaction.add(R.id.fragmentContainer, AdFragment())
            fragmentTransaction.replace(R.id.fragmentContainer2, BiorhythmFragment.FACTORY.create())
            container = R.id.fragmentContainer2
        } else {
            fragmentTransaction.replace(R.id.fragmentContainer, BlueLightFragment())
            fragmentTransaction.add(R.id.fragmentContainer, AdFragment())
            fragmentTransaction.add(R.id.fragmentContainer, BiorhythmFragment.FACTORY.create())
            container = R.id.fragmentContainer
        }
        // The timer fragment is added last, so it always comes after the biorhythm fragment in
        // whichever container holds that fragment.
        fragmentTransaction.add(container, TimerFragment.FACTORY.create())
        fragmentTransaction.commit()
    }

    /**
     * Set up the AdMob interstitial ad.
     */
    private fun setupAds() {
        interstitialAd = InterstitialAd(this).apply {
            adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            adListener = AdLoadListener(this)
        }
        interstitialAd?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Check overlay permision. If not granted, show a dialog to the user explaining why it's required.
     */
    private fun checkOverlayPermission() {
        // Below API 23 the overlay permission is granted at install, so only newer versions check
        // it at runtime. The "start" action is sent only when no service instance exists, so a
        // running service is not started again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            if (BluelightService.current == null) {
                startBluelightService("start")
            }
        } else
            PermissionDialogFragment().show(supportFragmentManager, "PermissionDialogFragment")
    }

    /**
     * Attach the filter and biorhythm switches and the item listener to the navigation drawer.
     */
    private fun setupNavigationSwitches() {
        filterSwitch = SwitchCheckedBinder(navigation_view.menu.findItem(R.id.navigation_filter_switch).actionView as Switch).apply {
            setListener(SimpleToggleListener(this@MainActivity))
        }

        biorhythmSwitch = SwitchCheckedBinder(navigation_view.menu.findItem(R.id.navigation_biorhythm).actionView as Switch).apply {
            setListener(DualToggleListener(this@MainActivity))
        }
        navigation_view.setNavigationItemSelectedListener(DrawerNavigationListener(this))
    }

    /**
     * Handle negative click for the request permission dialog.
     */
    override fun onDialogNegativeClick(dialog: DialogFragment) {
        // Declining turns item 1 off, because the overlay cannot be drawn without the permission.
        dataModel.setItemEnabled(1, false)
    }

    /**
     * Start the filtering service, as a foreground service on Android O and later.
     */
    override fun startBluelightService(action: String?) {
        val intent = Intent(this, BluelightService::class.java).apply {
            action?.let {
                this.action = it
            }
        }
        // From API 26, a service started in the background must go through startForegroundService
        // and then call startForeground soon after, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(intent)
        else
            startService(intent)
    }

    /**
     * Handle positive click for the request permission dialog.
     * Redirects to permission settings.
     */
    override fun onDialogPositiveClick(dialog: DialogFragment) {
        requestOverlayPermission()
    }

    /**
     * Start the filtering service.
     */
    fun startBluelightServiceUnchecked(action: String?) {
        // This uses plain startService on every API level and does not check the overlay
        // permission first.
        startService(Intent(this, BluelightService::class.java).apply {
            action?.let {
                this.action = it
            }
        })
    }

    /**
     * Redirects to overlay permission settings.
     */
    fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))
            startBluelightService("start")
        else {
            // Open the permission page
            var intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName))
            // Request code 200 is the value onActivityResult matches.
            startActivityForResult(intent, 200)
        }
    }

    /**
     * After returning from the permission settings, start the filtering service if permission was granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission is checked again here instead of reading resultCode, because the settings
        // screen does not report the user's choice through it.
        if (requestCode == 200)
        // Checks whether you have granted the permission or not.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                startBluelightService("start")
            } else
                dataModel.setItemEnabled(1, false)
    }

    /**
     * Initialize fragments, ads, the data model, and subscribe to persisted preference changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.main_layout)
        // setContentView must run first so the fragment containers and toolbar exist.
        setupFragments()
        setSupportActionBar(toolbar)

        setupNavigationSwitches()
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))

        // dataModel is lateinit. It must be set before checkOverlayPermission, the dialog
        // callbacks and onCreateOptionsMenu read it.
        dataModel = ViewModelProviders.of(this).get(PresetViewModel::class.java)
        dataModel.currentItem.observe(this, ServiceStateObserver(this))

        checkOverlayPermission()

        setupAds()
    }

    /**
     * Initialize the overlay toggle button in the app bar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.toolbar, menu)
        toolbarSwitch = (menu?.findItem(R.id.action_switch_toolbar)?.actionView as? Switch)
        toolbarSwitch?.setOnClickListener(ToggleClickListener(this))
        toolbarSwitch?.setOnCheckedChangeListener(CheckedChangeListener(this))
        toolbarSwitch?.also {
            // The listeners are attached first, so when this changes the checked state it also
            // fires CheckedChangeListener. With no current item yet, the switch shows unchecked.
            it.isChecked = dataModel.currentItem.value?.visible ?: false
        }
        return true
    }

    /**
     * Handle ad button being pressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item?.itemId) {
            R.id.ad -> {
                interstitialAd?.also {
                    // An ad is shown only once it has loaded. Otherwise the press is logged and
                    // nothing is retried.
                    if (it.isLoaded)
                        it.show()
                    else
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun getDataModel(activity: MainActivity) = activity.dataModel

        @JvmStatic
        fun getToolbarSwitch(activity: MainActivity) = activity.toolbarSwitch

        @JvmStatic
        fun getFilterSwitch(activity: MainActivity) = activity.filterSwitch

        @JvmStatic
        fun getBiorhythmSwitch(activity: MainActivity) = activity.biorhythmSwitch

        /** Starts the service when the overlay is allowed, or asks for the permission. */
        @JvmStatic
        fun ensurePermissionAndStart(activity: MainActivity) = activity.checkOverlayPermission()
    }
}
