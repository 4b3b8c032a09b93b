/*
 * Gives the UI access to filter profiles through LightRepository and writes changes in the
 * background. The constructor builds a coroutine scope from a private job plus the main dispatcher
 * and hands it to the database factory. It then takes the item lists from the repository. Each
 * update method launches one coroutine on the IO dispatcher in that scope and returns its Job.
 * onCleared cancels the parent job, so writes still in flight stop with the model.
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

public final class PresetViewModel extends androidx.lifecycle.AndroidViewModel {

    // Parent job of every coroutine launched from this model; cancelled in onCleared.
    private Job job = JobKt.Job(null);

    /**
     * Built in the constructor after the job field initializer has run, so createContext never
     * sees a null job.
     */
    private final CoroutineScope scope;

    private LiveData<List<FilterProfile>> items;
    private LiveData<FilterProfile> currentItem;
    private final LightRepository repository;

    public PresetViewModel(Application application) {
        super(application);
        this.scope = CoroutineScopeKt.CoroutineScope(this.createContext());
        // The database factory is given this model's scope, so it is tied to the same job that
        // onCleared cancels.
        MyDatabase db = MyDatabase.Companion.getDatabase(application, this.scope);
        this.repository = new LightRepository(db.getDataDao());
        this.items = this.repository.getAllItems();
        this.currentItem = this.repository.getCurrentItem();
    }

    public final LiveData<FilterProfile> getCurrentItem() {
        return this.currentItem;
    }

    private final CoroutineContext createContext() {
        return this.job.plus(Dispatchers.getMain());
    }

    /**
     * Static accessor that exposes the private repository outside this class.
     */
    public static final LightRepository getRepository(PresetViewModel viewModel) {
        return viewModel.repository;
    }

    public final Job updateBrightness(int id, int brightness) {
        // The IO dispatcher overrides the scope's main dispatcher, but the job stays the parent,
        // so cancellation still applies. The returned Job lets callers wait on or cancel a single
        // write.
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetBrightnessContinuation(this, id, brightness, null));
    }

    /**
     * Arguments keep their order: for example (1, c, 0, t) stores color c, colorId 0 and
     * temperature t for id 1.
     */
    public final Job updateColorAndTemperature(int id, int color, int colorId, int temperature) {
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetColorAndTemperatureContinuation(this, id, color, colorId, temperature, null));
    }

    public final Job updateColorAndGoing(int id, int color, int colorId, boolean enabled) {
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetColorAndGoingContinuation(this, id, color, colorId, enabled, null));
    }

    /**
     * Only the schedule flag changes; the item's enabled flag is written separately through
     * setItemEnabled.
     */
    public final Job setScheduled(int id, boolean enabled) {
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetBiorhythmGoingContinuation(this, id, enabled, null));
    }

    public final Job updateIntensity(int id, int intensity) {
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetMaxContinuation(this, id, intensity, null));
    }

    public final Job setItemEnabled(int id, boolean enabled) {
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetGoingContinuation(this, id, enabled, null));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every coroutine launched by the update methods, including those moved to IO.
        this.job.cancel(null);
    }

    public final Job updateMin(int id, int min) {
        return BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DataSetMinCoroutine(this, id, min, null));
    }
}
