/*
 * Drives the filter settings screen: three sliders, a percentage label and a grid of preset
 * buttons, all fed from a PresetViewModel shared through the host activity. onCreate fetches that
 * model and registers FilterDataObserver on its current profile. Each update binds the sliders
 * once per view and rewrites the label. When the profile's visible flag differs from the one last
 * applied, the update also redraws the selected button. onAttach demands a FragmentCallbacks host
 * and registers a local broadcast receiver, which onDestroy removes. Public static accessors let
 * the separate listener classes reach private state, and findCachedView memoises view lookups
 * until onDestroyView.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import com.norlaria.bluelight.databinding.BluelightFragmentBinding;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BlueLightFragment extends androidx.fragment.app.Fragment implements kotlinx.coroutines.CoroutineScope {
    public static final Companion Companion = new Companion(null);
    /**
     * True once bindSliders has pushed the stored values into the sliders of the current view;
     * onCreateView clears it.
     */
    private boolean initialized;
    /**
     * Visible flag last applied by highlightSelected; FilterDataObserver redraws the buttons only
     * when a profile's flag differs from this.
     */
    private boolean filterEnabled;
    /**
     * Activity-scoped model assigned in onCreate, so it is already set when onCreateView hands it
     * to the binding.
     */
    private PresetViewModel dataModel;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private FragmentCallbacks listener;
    /**
     * Null until onAttach runs.
     */
    private androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
    /**
     * Button currently drawn with the highlighted background, or null after the filter is switched
     * off.
     */
    private FilterImageButton selectedButton;
    /**
     * Map from view id to looked-up view, created lazily by findCachedView and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;
    /**
     * A supervisor job, so one failed child coroutine does not cancel the others; onDestroy
     * cancels it and with it every coroutine in this scope.
     */
    private final kotlinx.coroutines.Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    private final CoroutineExceptionHandler exceptionHandler = new BlueLightExceptionHandler(CoroutineExceptionHandler.Key);
    /**
     * Registered in onAttach for the three local broadcast actions listed there.
     */
    private final FilterBroadcastReceiver receiver = new FilterBroadcastReceiver(this);

    public static final int progressToColorOf(BlueLightFragment fragment, int progress) {
        return fragment.progressToColor(progress);
    }

    /**
     * Records the profile's visible flag, then scans the grid for the FilterImageButton whose id
     * equals the profile's icon id. When the filter is visible, that button gets the shape_button2
     * background and becomes selectedButton. Otherwise it gets shape_button and selectedButton is
     * cleared. An icon id of 0 skips the scan, and without a context no background changes, though
     * filterEnabled is updated in both cases.
     */
    private final void highlightSelected(FilterProfile filter) {
        this.filterEnabled = filter.getVisible();
        boolean enabled = this.filterEnabled;
        int index = 0;
        if (enabled) {
            if (filter.getIconId() != 0) {
                ViewGroup group = (GridLayout) findCachedView(ResourceIds.grid_layout);
                int childCount = group.getChildCount();
                for (; index < childCount; index++) {
                    View child = group.getChildAt(index);
                    // Other child views become null, so the id check below skips them.
                    if (!(child instanceof FilterImageButton)) {
                        child = null;
                    }
                    FilterImageButton button = (FilterImageButton) child;
                    if (button != null && button.getId() == filter.getIconId()) {
                        Context context = getContext();
                        if (context != null) {
                            button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shape_button2));
                            selectedButton = button;
                        }
                    }
                }
            }
        } else if (filter.getIconId() != 0) {
            ViewGroup group = (GridLayout) findCachedView(ResourceIds.grid_layout);
            int childCount = group.getChildCount();
            for (; index < childCount; index++) {
                View child = group.getChildAt(index);
                if (!(child instanceof FilterImageButton)) {
                    child = null;
                }
                ImageButton button = (FilterImageButton) child;
                if (button != null && button.getId() == filter.getIconId()) {
                    Context context = getContext();
                    if (context != null) {
                        button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shape_button));
                        selectedButton = null;
                    }
                }
            }
        }
    }

    public static final void openColorDialog(BlueLightFragment fragment) {
        fragment.showColorDialog();
    }

    public static final void setSelectedButton(BlueLightFragment fragment, FilterImageButton button) {
        fragment.selectedButton = button;
    }

    public static final void applyFilterState(BlueLightFragment fragment, FilterProfile filter) {
        fragment.highlightSelected(filter);
    }

    public static final androidx.localbroadcastmanager.content.LocalBroadcastManager getBroadcastManager(BlueLightFragment fragment) {
        return fragment.broadcastManager;
    }

    // The sliders take the stored values only on the first update after the view was created.
    private final void bindSliders(FilterProfile filter) {
        if (initialized) {
            return;
        }
        initialized = true;
        ((MySeekBar) findCachedView(ResourceIds.seekBar)).setInitialProgress(filter.getIntensity());
        ((MySeekBar) findCachedView(ResourceIds.seekBar2)).setInitialProgress(filter.getBrightness());
        ((MySeekBar) findCachedView(ResourceIds.seekBarColor)).setInitialProgress(filter.getTemperature());
    }

    public static final void bindSlidersTo(BlueLightFragment fragment, FilterProfile filter) {
        fragment.bindSliders(filter);
    }

    public static final FilterImageButton getSelectedButton(BlueLightFragment fragment) {
        return fragment.selectedButton;
    }

    // Text for the percentage label, with one decimal; "0.0" while the filter is off.
    private final String formatPercent(FilterProfile filter) {
        String text;
        if (filter.getVisible()) {
            if (filter.getScheduled()) {
                // Scheduled profiles use BluelightService's brightness factor for the intensity
                // and minimum, scaled by 100, in place of the raw intensity.
                float factor = BluelightService.Companion.calculateBrightness(filter.getIntensity(), filter.getMin());
                // The colour's low byte reduces the filtered share by byte/127.5; byte 51, for
                // instance, keeps 0.6 of it.
                float filtered = factor * 100 * (1 - (filter.getColor() & 0xff) / 127.5F);
                // The unfiltered rest is added back in proportion to brightness; String.format
                // uses the default locale, so the decimal mark can be a comma.
                text = String.format("%.1f", filtered + (100 - filtered) * filter.getBrightness() / 100.0F);
            } else {
                // Example: intensity 80, low colour byte 0, brightness 50 gives 80 + 20 × 0.5 =
                // 90.0.
                float filtered = filter.getIntensity() * (1 - (filter.getColor() & 0xff) / 127.5F);
                text = String.format("%.1f", filtered + (100 - filtered) * filter.getBrightness() / 100.0F);
            }
        } else {
            text = "0.0";
        }
        return text;
    }

    public static final String formatPercentOf(BlueLightFragment fragment, FilterProfile filter) {
        return fragment.formatPercent(filter);
    }

    public static final PresetViewModel getDataModel(BlueLightFragment fragment) {
        return fragment.dataModel;
    }

    // Maps a slider position onto an RGB colour by stepping through overlapping 255-wide bands.
    private final int progressToColor(int progress) {
        // Each bandN is progress minus N×255, made null and then 0 when negative. The parts below
        // subtract the higher bands, so each channel ramps within its own range. Worked values:
        // 100 gives (100, 0, 0), 600 gives (255, 255, 90) and 900 gives (120, 120, 255).
        Integer band5 = progress - 1275;
        if (band5 < 0) {
            band5 = null;
        }
        int red5 = band5 != null ? band5 : 0;
        Integer band4 = progress - 1020;
        if (band4 < 0) {
            band4 = null;
        }
        int part4 = (band4 != null ? band4 : 0) - red5;
        Integer band3 = progress - 765;
        if (band3 < 0) {
            band3 = null;
        }
        int part3 = (band3 != null ? band3 : 0) - part4 - red5;
        Integer band2 = progress - 510;
        if (band2 < 0) {
            band2 = null;
        }
        int blue = (band2 != null ? band2 : 0) - part3 - part4 - part4 - red5;
        Integer band1 = progress - 255;
        if (band1 < 0) {
            band1 = null;
        }
        int green = (band1 != null ? band1 : 0) - blue - part3 - part3 - part4 - part4 - red5;
        Integer base = progress;
        if (base > 255) {
            base = null;
        }
        // Red follows progress up to 255, holds at 255, then drops as part3 grows.
        return Color.rgb((base != null ? base : 255) - part3, green, blue);
    }

    public static final boolean isFilterEnabled(BlueLightFragment fragment) {
        return fragment.filterEnabled;
    }

    /**
     * Opens a colour picker without alpha or brightness bars; OK hands the envelope to
     * ColorPickedListener, which writes the colour into the model, and cancel only dismisses.
     */
    private final void showColorDialog() {
        com.skydoves.colorpickerview.ColorPickerDialog.Builder dialog = new com.skydoves.colorpickerview.ColorPickerDialog.Builder(getContext());
        dialog.setTitle(getString(R.string.filter_color));
        dialog.setPositiveButton(getString(android.R.string.ok), new ColorPickedListener(this));
        dialog.setNegativeButton(getString(android.R.string.cancel), DismissClickListener.INSTANCE);
        dialog.attachAlphaSlideBar(false);
        dialog.attachBrightnessSlideBar(false);
        dialog.show();
    }

    /**
     * Button placement needs the grid's measured width, so it is deferred to a global layout
     * listener; nothing is registered while the fragment has no context.
     */
    private final void setupGridLayout() {
        Context context = getContext();
        if (context != null) {
            GridLayout layout = (GridLayout) findCachedView(ResourceIds.grid_layout);
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutMeasureListener(this, context));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        job.cancel(null);
        // manager stays null if onAttach never ran, so there may be nothing to unregister.
        androidx.localbroadcastmanager.content.LocalBroadcastManager manager = this.broadcastManager;
        if (manager != null) {
            manager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views of the destroyed hierarchy must leave the cache, or findCachedView would hand them
        // out after the view is recreated.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset so the next data update binds the sliders and highlights the preset of this newly
        // inflated view.
        initialized = false;
        filterEnabled = false;
        BluelightFragmentBinding binding = (BluelightFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.bluelight_fragment, container, false);
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(this.dataModel);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement FragmentCallbacks.
        if (!(context instanceof FragmentCallbacks)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        listener = (FragmentCallbacks) context;
        androidx.localbroadcastmanager.content.LocalBroadcastManager manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cut");
        filter.addAction("textPercent");
        filter.addAction("alphaMin");
        // The receiver stays registered across view recreation and is removed only in onDestroy,
        // not in onDetach.
        manager.registerReceiver(receiver, filter);
        broadcastManager = manager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MySeekBar) findCachedView(ResourceIds.seekBar)).setOnSeekBarChangeListener(new IntensitySeekBarListener(this));
        ((MySeekBar) findCachedView(ResourceIds.seekBar2)).setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        ((MySeekBar) findCachedView(ResourceIds.seekBarColor)).setOnSeekBarChangeListener(new ColorSeekBarListener(this));
        setupGridLayout();
        // The observer belongs to the fragment and gets no unchanged profile again, so a view
        // recreated from the back stack is given the stored one here.
        new FilterDataObserver(this).onChanged(this.dataModel.getCurrentItem().getValue());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure, including the missing-activity case below, is rethrown unchanged through
        // sneakyThrow.
        try {
            super.onCreate(savedInstanceState);
            setRetainInstance(false);
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                // Scoped to the activity, so other fragments of that activity get the same model
                // instance.
                PresetViewModel model = androidx.lifecycle.ViewModelProviders.of(activity).get(PresetViewModel.class);
                if (model != null) {
                    this.dataModel = model;
                    // With the fragment as owner, the observer outlives view recreation and
                    // LiveData removes it when the fragment is destroyed.
                    this.dataModel.getCurrentItem().observe(this, new FilterDataObserver(this));
                    return;
                }
            }
            // Reached when there is no activity or no model.
            throw new Exception("Invalid Activity");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the cache first, then searches the root view and stores the result; returns null
     * before a view exists. An id not found is stored as null, which reads as a miss, so the
     * search repeats on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // Main dispatcher combined with the shared job and exception handler; a new context is
        // built on each call, but always around the same job.
        return kotlinx.coroutines.Dispatchers.getMain().plus(job).plus(exceptionHandler);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * Holds newInstance, which only calls the no-argument constructor, so the fragment starts
     * without arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final BlueLightFragment newInstance() {
            return new BlueLightFragment();
        }
    }
}
