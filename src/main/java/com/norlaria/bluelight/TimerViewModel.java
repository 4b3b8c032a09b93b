package com.norlaria.bluelight;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlinx.coroutines.G;
import kotlinx.coroutines.T;
import kotlinx.coroutines.X;
import kotlinx.coroutines.c_2;
import kotlinx.coroutines.u;
import kotlinx.coroutines.v;

/**
 * Same layout as PresetViewModel, but backed by the timer DAO and ScheduleEntry rows.
 */
public final class TimerViewModel extends androidx.lifecycle.AndroidViewModel {

    // Parent job of every coroutine launched from this model; cancelled in onCleared.
    private T job = X.a(null, 1, null);

    private final u scope;

    private LiveData<List<ScheduleEntry>> items;
    private LiveData<ScheduleEntry> currentItem;
    private final FilterRepository repository;

    public TimerViewModel(Application apprication) {
        super(apprication);
        // job is set before this line by its field initializer; the scope must exist before
        // getDatabase, which receives it.
        this.scope = v.a(this.createContext());


        MyDatabase db = MyDatabase.Companion.getDatabase(apprication, this.scope);
        this.repository = new FilterRepository(db.getTimerDao());
        this.items = this.repository.getAllFilters();
        this.currentItem = this.repository.getCurrentFilter();
    }

    public final LiveData<ScheduleEntry> getCurrentItem() {
        return this.currentItem;
    }

    private final d.c.g createContext() {
        return this.job.plus(G.c());
    }

    public static final FilterRepository getRepository(TimerViewModel viewModel) {
        return viewModel.repository;
    }

    /**
     * None of these setters waits for its write to finish.
     */
    public final T updateRange(int id, int level, int compliance) {
        return c_2.a(this.scope, G.b(), null, new TimerSetEndCoroutine(this, id, level, compliance, null), 2, null);
    }

    public final T setRangeEnabled(int id, boolean enabled) {
        return c_2.a(this.scope, G.b(), null, new TimerSetGoingCoroutine(this, id, enabled, null), 2, null);
    }

    public final T deleteRange(int id, int compliance, int max) {
        return c_2.a(this.scope, G.b(), null, new TimerSetStartCoroutine(this, id, compliance, max, null), 2, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the parent job also cancels every unfinished write launched through scope.
        this.job.cancel();
    }

}
