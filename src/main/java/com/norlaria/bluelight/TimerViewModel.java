/*
 * Gives the UI access to schedule entries through TimerRepository and writes start, end and on/off
 * changes in the background. The structure matches the preset model: a private job plus the main
 * dispatcher forms the scope, and each update runs on the IO dispatcher as a child of that job.
 * onCleared cancels the job and with it any pending writes.
 */
package com.norlaria.bluelight;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class TimerViewModel extends androidx.lifecycle.AndroidViewModel {

    // Parent job of every coroutine launched from this model; cancelled in onCleared.
    private Job job = JobKt.Job(null);

    /**
     * Created from createContext in the constructor; the job field initializer has already run by
     * then.
     */
    private final CoroutineScope scope;

    private LiveData<List<ScheduleEntry>> items;
    private LiveData<ScheduleEntry> currentItem;
    private final TimerRepository repository;

    public TimerViewModel(Application application) {
        super(application);
        this.scope = CoroutineScopeKt.CoroutineScope(this.createContext());


        // The database factory shares this scope, so its work is cancelled along with the model's
        // own coroutines.
        MyDatabase db = MyDatabase.Companion.getDatabase(application, this.scope);
        this.repository = new TimerRepository(db.getTimerDao());
        this.items = this.repository.getAllItems();
        this.currentItem = this.repository.getCurrentItem();
    }

    public final LiveData<ScheduleEntry> getCurrentItem() {
        return this.currentItem;
    }

    private final CoroutineContext createContext() {
        return this.job.plus(Dispatchers.getMain());
    }

    /**
     * Static accessor that exposes the private repository outside this class.
     */
    public static final TimerRepository getRepository(TimerViewModel viewModel) {
        return viewModel.repository;
    }

    public final Job updateEnd(int id, int hour, int minute) {
        // The hour and minute are passed through as given. The returned Job can be joined or
        // cancelled by the caller.
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TimerSetEndCoroutine(this, id, hour, minute, null));
    }

    public final Job setRangeEnabled(int id, boolean enabled) {
        // Toggles whether the entry with this id is active; its times are left unchanged.
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TimerSetGoingCoroutine(this, id, enabled, null));
    }

    public final Job updateStart(int id, int hour, int minute) {
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TimerSetStartCoroutine(this, id, hour, minute, null));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops any start, end or toggle write still running when the model is cleared.
        this.job.cancel(null);
    }

}
