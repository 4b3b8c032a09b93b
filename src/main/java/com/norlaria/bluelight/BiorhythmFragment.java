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
import com.norlaria.bluelight.databinding.ChartLayoutBinding;

import java.util.HashMap;

/**
 * A simple fragment subclass.
 * Use the [BiorhythmFragment.Factory.create] method to
 * create an instance of this fragment.
 *
 */
public final class BiorhythmFragment extends androidx.fragment.app.h implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final Factory FACTORY = new Factory(null);
    /**
     * One receiver per fragment, so the object handed over with the "cut" filter in a(Context) is
     * the same one P() later passes to broadcastManager.
     */
    private final CutReceiver cutReceiver = new CutReceiver(this);
    private PresetViewModel dataModel;
    /**
     * Stays null until a(Context) has handed cutReceiver and the "cut" filter to it.
     * CutSeekBarListener skips broadcasting while it is null.
     */
    private b.l.a.b_2 broadcastManager;

    public static final b.l.a.b_2 getBroadcastManager(BiorhythmFragment fragment) {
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
     * Needs the view tree, since findCachedView returns null when G() does. Also needs the data
     * object that configureChart set.
     */
    private void plotSineWave(int min, int max) {
        c.a.a.a.d.l dataSet = new c.a.a.a.d.l(null, this.a(R.string.line_data_set_label));
        dataSet.f(Color.RED);
        dataSet.h(Color.RED);
        dataSet.a(false);
        dataSet.g(Color.LTGRAY);

        // One sine period over the 24 hours from 6 to 30, scaled between min and max
        for (int i = 6; i <= 30; i ++) {
            // With min 0 and max 80 the half span is 40. Hour 12 gives sin(18*0.2616667) ≈ -1, so
            // about 0. Hour 24 gives about 80.
            float value = (float)Math.sin((i+6)*0.2616667F) * (max-min)/2 + ((max-min)/2) + min;
            dataSet.b(
                    new c.a.a.a.d.j(
                            i,
                            value
                    ));
        }

        ((c.a.a.a.d.k)((LineChart)(this.findCachedView(ResourceIds.chart))).getData()).b(0);

        // Now plot
        ((c.a.a.a.d.k)((LineChart)(this.findCachedView(ResourceIds.chart))).getData()).a(dataSet);
        ((LineChart)(this.findCachedView(ResourceIds.chart))).invalidate();
    }

    // Configure the line chart
    private void configureChart() {
        // plotSineWave casts getData() to the object set here, so this has to run before any plot.
        LineChart chart = ((LineChart)(this.findCachedView(ResourceIds.chart)));
        chart.getDescription().a(false); // Get rid of the description
        // No user interaction on a drawn chart
        chart.setTouchEnabled(false);

        // Setup data object
        chart.setData(new c.a.a.a.d.k());

        // Get rid of legend
        chart.getLegend().a(false);
        // xAxis
        chart.getXAxis().a(-3355444);
        chart.getXAxis().b(true);
        chart.getXAxis().a(c.a.a.a.c.i.a_2.BOTTOM);
        // Starts at 6am, ends at 6am
        chart.getXAxis().a(30F);
        chart.getXAxis().b(6F);
        chart.getXAxis().c(24);
        // Axis values 24 to 30 are printed by HourAxisFormatter as 0 to 6.
        chart.getXAxis().a(HourAxisFormatter.INSTANCE);
        // yAxis
        chart.getAxisLeft().a(-3355444);
        chart.getAxisLeft().a(80F);
        chart.getAxisLeft().b(0F);
        // Disable 2nd axis
        chart.getAxisRight().a(false);
    }


    private String firstParam;
    private String secondParam;
    private FragmentCallbacks activityListener;


    /**
     * Clearing the cache makes the next findCachedView search G() again instead of returning views
     * from an earlier tree.
     */
    @Override
    public void R() {
        super.R();
        this.clearViewCache();
    }

    @Override
    public void S() {
        super.S();
        this.activityListener = null;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChartLayoutBinding binding = (ChartLayoutBinding) androidx.databinding.f.a(inflater, R.layout.biorhythm_fragment, container, false);
        binding.a(this);
        // Binds whatever dataModel holds at this point; it is only ever set in c(Bundle).
        binding.setViewModel(this.dataModel);
        return binding.f();
    }

    /**
     * The host must implement FragmentCallbacks; any other context throws before cutReceiver or
     * broadcastManager is set.
     */
    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof FragmentCallbacks) {
            this.activityListener = (FragmentCallbacks)context;
            b.l.a.b_2 broadcastManager = b.l.a.b_2.a(context);
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("cut");
            // CutSeekBarListener sends "cut" through this same broadcastManager, so this fragment
            // also receives what it sends.
            broadcastManager.a(this.cutReceiver, mFilter);
            this.broadcastManager = broadcastManager;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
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
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        Bundle args = this.l();
        if (args != null) {
            this.firstParam = args.getString("param1");
            this.secondParam = args.getString("param2");
        }

        androidx.fragment.app.i activity = this.g();
        if (activity != null) {
            PresetViewModel model = androidx.lifecycle.J.a(activity).a(PresetViewModel.class);
            if (model != null) {
                this.dataModel = model;
                // The observer has this fragment as owner and pushes each profile into both seek
                // bars.
                this.dataModel.getCurrentItem().a(this, new ProgressObserver(this));
                return;
            }
        }

        // The leading throw lets the compiler treat this path as ending; sneakyThrow itself never
        // returns.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    private HashMap viewCache;

    /**
     * Returns null uncached when G() is null. A null from findViewById counts as a miss and is
     * searched again on every call. Entries are valid only until clearViewCache.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(id);
        if (result == null) {
            View v = this.G();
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
    public void onSharedPreferenceChanged( SharedPreferences sharedPreferences,  String s) {
        // Only the "cut" key is handled; other keys and null arguments do nothing.
        if(sharedPreferences != null && s != null) {
            switch (s) {
                case "cut":
                    MySeekBar seekBar = (MySeekBar) findCachedView(ResourceIds.seekBar);
                    FilterProfile item = (FilterProfile) dataModel.getCurrentItem().a();
                    // Falls back to 40 when no profile is loaded, the same default CutReceiver
                    // uses.
                    seekBar.setProgress(item != null ? item.getIntensity() : 40);
            }
        }
    }

    /**
     * broadcastManager is null if a(Context) threw or never ran, so there is nothing to pass back.
     */
    @Override
    public void P() {
        super.P();
        if(broadcastManager != null) {
            broadcastManager.a(cutReceiver);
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
        public Factory(d.e.b.e marker) {
            this();
        }
    }
}
