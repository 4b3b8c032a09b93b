package com.norlaria.bluelight;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.github.mikephil.charting.charts.LineChart;
import com.norlaria.bluelight.databinding.BiorhythmFragmentBinding;

import java.util.HashMap;

/**
 * A simple fragment subclass.
 * Use the [BiorhythmFragment.Factory.create] method to
 * create an instance of this fragment.
 *
 */
public final class BiorhythmFragment extends androidx.fragment.app.Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final Factory FACTORY = new Factory(null);
    /**
     * One receiver per fragment, so the object handed over with the "cut" filter in onAttach is
     * the same one onDestroy later passes to broadcastManager.
     */
    private final CutReceiver cutReceiver = new CutReceiver(this);
    private PresetViewModel dataModel;
    /**
     * Stays null until onAttach has handed cutReceiver and the "cut" filter to it.
     * CutSeekBarListener skips broadcasting while it is null.
     */
    private androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;

    public static final androidx.localbroadcastmanager.content.LocalBroadcastManager getBroadcastManager(BiorhythmFragment fragment) {
        return fragment.broadcastManager;
    }

    public static final void updateChart(BiorhythmFragment fragment, int min, int max) {
        fragment.plotSineWave(min, max);
    }

    public static final PresetViewModel getDataModel(BiorhythmFragment fragment) {
        return fragment.dataModel;
    }

    /**
     * Draws one curve: the midpoint at hours 6, 18 and 30, min at hour 12 and max at hour 24.
     * Needs the view tree, since findCachedView returns null when getView() does. Also needs the data
     * object that configureChart set.
     */
    private void plotSineWave(int min, int max) {
        com.github.mikephil.charting.data.LineDataSet dataSet = new com.github.mikephil.charting.data.LineDataSet(null, this.getString(R.string.line_data_set_label));
        dataSet.setColor(Color.RED);
        dataSet.setCircleColor(Color.RED);
        dataSet.setDrawValues(false);
        dataSet.setHighLightColor(Color.LTGRAY);

        // One sine period over the 24 hours from 6 to 30, scaled between min and max
        for (int i = 6; i <= 30; i ++) {
            // With min 0 and max 80 the half span is 40. Hour 12 gives sin(18*0.2616667) ≈ -1, so
            // about 0. Hour 24 gives about 80.
            float value = (float)Math.sin((i+6)*0.2616667F) * (max-min)/2 + ((max-min)/2) + min;
            dataSet.addEntry(
                    new com.github.mikephil.charting.data.Entry(
                            i,
                            value
                    ));
        }

        ((LineChart)(this.findCachedView(ResourceIds.chart))).getData().removeDataSet(0);

        // Now plot
        ((LineChart)(this.findCachedView(ResourceIds.chart))).getData().addDataSet(dataSet);
        ((LineChart)(this.findCachedView(ResourceIds.chart))).invalidate();
    }

    // Configure the line chart
    private void configureChart() {
        // plotSineWave reads getData(), the object set here, so this has to run before any plot.
        LineChart chart = ((LineChart)(this.findCachedView(ResourceIds.chart)));
        chart.getDescription().setEnabled(false); // Get rid of the description
        // No user interaction on a drawn chart
        chart.setTouchEnabled(false);

        // Setup data object
        chart.setData(new com.github.mikephil.charting.data.LineData());

        // Get rid of legend
        chart.getLegend().setEnabled(false);
        // xAxis
        chart.getXAxis().setTextColor(Color.LTGRAY);
        chart.getXAxis().setDrawGridLines(true);
        chart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        // Starts at 6am, ends at 6am
        chart.getXAxis().setAxisMaximum(30F);
        chart.getXAxis().setAxisMinimum(6F);
        chart.getXAxis().setLabelCount(24);
        // Axis values 24 to 30 are printed by HourAxisFormatter as 0 to 6.
        chart.getXAxis().setValueFormatter(HourAxisFormatter.INSTANCE);
        // yAxis
        chart.getAxisLeft().setTextColor(Color.LTGRAY);
        chart.getAxisLeft().setAxisMaximum(80F);
        chart.getAxisLeft().setAxisMinimum(0F);
        // Disable 2nd axis
        chart.getAxisRight().setEnabled(false);
    }


    private String firstParam;
    private String secondParam;
    private FragmentCallbacks activityListener;


    /**
     * Clearing the cache makes the next findCachedView search getView() again instead of returning views
     * from an earlier tree.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activityListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BiorhythmFragmentBinding binding = (BiorhythmFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.biorhythm_fragment, container, false);
        binding.setLifecycleOwner(this);
        // Binds whatever dataModel holds at this point; it is only ever set in onCreate.
        binding.setViewModel(this.dataModel);
        return binding.getRoot();
    }

    /**
     * The host must implement FragmentCallbacks; any other context throws before cutReceiver or
     * broadcastManager is set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentCallbacks) {
            this.activityListener = (FragmentCallbacks)context;
            androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
            IntentFilter filter = new IntentFilter();
            filter.addAction("cut");
            // CutSeekBarListener sends "cut" through this same broadcastManager, so this fragment
            // also receives what it sends.
            broadcastManager.registerReceiver(this.cutReceiver, filter);
            this.broadcastManager = broadcastManager;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Switch)this.findCachedView(ResourceIds.switch1)).setOnClickListener(new SwitchClickListener(this));
        ((MySeekBar)this.findCachedView(ResourceIds.seekBar)).setOnSeekBarChangeListener(new CutSeekBarListener(this));
        ((MySeekBar)this.findCachedView(ResourceIds.seekBar2)).setOnSeekBarChangeListener(new FilterSeekBarListener(this));
        this.configureChart();
    }

    /**
     * Throws the checked Exception "Invalid Activity" when there is no activity or no
     * PresetViewModel from it; dataModel is set only on success.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.firstParam = args.getString("param1");
            this.secondParam = args.getString("param2");
        }

        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null) {
            PresetViewModel model = androidx.lifecycle.ViewModelProviders.of(activity).get(PresetViewModel.class);
            if (model != null) {
                this.dataModel = model;
                // The observer has this fragment as owner and pushes each profile into both seek
                // bars.
                this.dataModel.getCurrentItem().observe(this, new ProgressObserver(this));
                return;
            }
        }

        // The leading throw lets the compiler treat this path as ending; sneakyThrow itself never
        // returns.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    private HashMap viewCache;

    /**
     * Returns null uncached when getView() is null. A null from findViewById counts as a miss and is
     * searched again on every call. Entries are valid only until clearViewCache.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(id);
        if (result == null) {
            View v = this.getView();
            if (v == null) {
                return null;
            }

            result = v.findViewById(id);
            this.viewCache.put(id, result);
        }

        return result;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "cut" key is handled; other keys and null arguments do nothing.
        if(sharedPreferences != null && key != null) {
            switch (key) {
                case "cut":
                    MySeekBar seekBar = (MySeekBar) findCachedView(ResourceIds.seekBar);
                    FilterProfile item = (FilterProfile) dataModel.getCurrentItem().getValue();
                    // Falls back to 40 when no profile is loaded, the same default CutReceiver
                    // uses.
                    seekBar.setProgress(item != null ? item.getIntensity() : 40);
            }
        }
    }

    /**
     * broadcastManager is null if onAttach threw or never ran, so there is nothing to pass back.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(broadcastManager != null) {
            broadcastManager.unregisterReceiver(cutReceiver);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception propagates unchanged.
        throw (T) thrown;
    }

    public static final class Factory {

        public final BiorhythmFragment create() {
            return new BiorhythmFragment();
        }

        private Factory() {
        }

        // Takes Kotlin's default constructor marker
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
