/*
 * Hosts the timer screen and keeps its switch in step with the activity-scoped TimerViewModel.
 * onAttach checks that the host implements FragmentCallbacks and creates an AlarmScheduler.
 * onCreate fetches the model and observes its current item, onCreateView binds the layout to that
 * model, and onViewCreated wraps the switch and wires the two time labels. Helper classes such as
 * TimerChangeObserver read private state through the static getters. The fragment is also a
 * coroutine scope whose SupervisorJob ends in onDestroy.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.util.HashMap;

import com.norlaria.bluelight.databinding.FragmentTimerBinding;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A simple fragment subclass.
 * Use the [TimerFragment.Factory.create] method to
 * create an instance of this fragment.
 *
 */
public final class TimerFragment extends androidx.fragment.app.Fragment implements kotlinx.coroutines.CoroutineScope {

    public static final Factory FACTORY = new Factory(null);
    /**
     * Assigned once per instance and never replaced, so getCoroutineContext() keeps returning a context with this
     * same job even after onDestroy has cancelled it.
     */
    private kotlinx.coroutines.Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    /**
     * Uncaught failures in coroutines started with getCoroutineContext() arrive here and are only logged.
     */
    private final CoroutineExceptionHandler exceptionHandler = new TimerExceptionHandler(CoroutineExceptionHandler.Key);
    /**
     * It comes from ViewModelProviders.of(activity), so it is the one instance shared by
     * everything in that activity that asks for a TimerViewModel.
     */
    private TimerViewModel timerModel;
    /**
     * Null until onViewCreated. It is not cleared in onDestroyView, so until the next
     * onViewCreated it still wraps the old Switch.
     */
    private SwitchCheckedBinder switchBinder;
    /**
     * A new AlarmScheduler is built from the host context on every attach; it is null before the
     * first one.
     */
    private AlarmScheduler alarm;

    /**
     * These static getters let helper classes in this package, such as TimerChangeObserver, reach
     * the private fields.
     */
    public static final AlarmScheduler getAlarm(TimerFragment fragment) {
        return fragment.alarm;
    }

    public static final SwitchCheckedBinder getSwitchBinder(TimerFragment fragment) {
        return fragment.switchBinder;
    }

    public static final TimerViewModel getTimerModel(TimerFragment fragment) {
        return fragment.timerModel;
    }

    // Coroutine context: main dispatcher, this fragment's job and the error handler
    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return kotlinx.coroutines.Dispatchers.getMain().plus(this.job).plus(this.exceptionHandler);
    }

    private String firstParam;
    private String secondParam;
    private FragmentCallbacks activityListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every child coroutine still running in this scope. Because the job is a
        // SupervisorJob, a failing child never cancelled it before this point.
        this.job.cancel(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, findCachedView would keep handing out views from the destroyed layout
        // after a new layout is inflated.
        this.clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activityListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTimerBinding binding = (FragmentTimerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_timer, container, false);
        // With the fragment as lifecycle owner, LiveData read by the layout's binding expressions
        // is observed and kept current.
        binding.setLifecycleOwner(this);
        // timerModel is only set in onCreate; whatever it holds now is what the binding gets.
        binding.setViewModel(this.timerModel);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a FragmentCallbacks fails here with a RuntimeException, before
        // onCreate can run.
        if (context instanceof FragmentCallbacks) {
            this.activityListener = (FragmentCallbacks)context;
            alarm = new AlarmScheduler(context);
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Switch switch1 = (Switch) this.findCachedView(ResourceIds.switch1);
        this.switchBinder = new SwitchCheckedBinder(switch1);
        SwitchCheckedBinder binder = this.switchBinder;
        if (binder != null) {
            binder.setListener(new SwitchCheckListener(this));
        }

        ((TextView)this.findCachedView(ResourceIds.text)).setOnClickListener(new StartTimeClickListener(this));
        ((TextView)this.findCachedView(ResourceIds.text2)).setOnClickListener(new EndTimeClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.firstParam = args.getString("param1");
            this.secondParam = args.getString("param2");
        }

        // False is the default, so the fragment is destroyed and recreated with its activity on
        // configuration changes.
        this.setRetainInstance(false);
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null) {
            TimerViewModel model = androidx.lifecycle.ViewModelProviders.of(activity).get(TimerViewModel.class);
            if (model != null) {
                this.timerModel = model;
                // LiveData delivers to TimerChangeObserver only while this fragment is at least
                // started, and drops the observer once the fragment is destroyed.
                this.timerModel.getCurrentItem().observe(this, new TimerChangeObserver(this));
                return;
            }
        }

        // Reached when getActivity() is null or no model comes back. sneakyThrow never returns, so
        // the checked Exception escapes onCreate undeclared.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    private HashMap viewCache;

    /**
     * Same cache as in BiorhythmFragment: with a null getView() it returns null uncached, and
     * clearViewCache must run before cached views go stale.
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

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the given Throwable is thrown as it is, whether
        // checked or not.
        throw (T) thrown;
    }

    public static final class Factory {

        /**
         * The new fragment has no arguments, so onCreate leaves firstParam and secondParam null.
         */
        public final TimerFragment create() {
            return new TimerFragment();
        }

        private Factory() {
        }

        // Takes Kotlin's default constructor marker
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
