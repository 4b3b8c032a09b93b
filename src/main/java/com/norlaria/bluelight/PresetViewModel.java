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
 * Serves filter profiles from the database and runs each profile write as a coroutine under job,
 * so writes still pending stop when the model is cleared.
 */
public final class PresetViewModel extends androidx.lifecycle.AndroidViewModel {

    // Parent job of every coroutine launched from this model; cancelled in onCleared.
    private T job = X.a(null, 1, null);

    private final u scope;

    private LiveData<List<FilterProfile>> items;
    private LiveData<FilterProfile> currentItem;
    private final LightRepository repository;

    public PresetViewModel(Application apprication) {
        super(apprication);
        // job is already set here because field initializers run right after super(). The scope
        // must exist before getDatabase, which is given it.
        this.scope = v.a(this.createContext());
        MyDatabase db = MyDatabase.Companion.getDatabase(apprication, this.scope);
        this.repository = new LightRepository(db.getDataDao());
        this.items = this.repository.getAllItems();
        this.currentItem = this.repository.getCurrentItem();
    }

    public final LiveData<FilterProfile> getCurrentItem() {
        return this.currentItem;
    }

    private final d.c.g createContext() {
        return this.job.plus(G.c());
    }

    /**
     * Static accessor for the private repository, for code that holds only a model reference.
     */
    public static final LightRepository getRepository(PresetViewModel viewModel) {
        return viewModel.repository;
    }

    /**
     * Setters return without waiting for the write; listeners in this package always pass row id
     * 1.
     */
    public final T updateLevel(int id, int level) {
        return c_2.a(this.scope, G.b(), null, new SetBrightnessContinuation(this, id, level, null), 2, null);
    }

    public final T updateTimeRange(int id, int level, int start, int end) {
        return c_2.a(this.scope, G.b(), null, new SetColorIdTemperatureContinuation(this, id, level, start, end, null), 2, null);
    }

    public final T updateTimeRangeEnabled(int id, int level, int start, boolean enabled) {
        return c_2.a(this.scope, G.b(), null, new SetColorIdContinuation(this, id, level, start, enabled, null), 2, null);
    }

    public final T setEnabled(int id, boolean enabled) {
        return c_2.a(this.scope, G.b(), null, new SetBiorhythmGoingContinuation(this, id, enabled, null), 2, null);
    }

    public final T removeItem(int id, int compliance) {
        return c_2.a(this.scope, G.b(), null, new SetMaxContinuation(this, id, compliance, null), 2, null);
    }

    public final T setItemEnabled(int id, boolean enabled) {
        return c_2.a(this.scope, G.b(), null, new SetGoingContinuation(this, id, enabled, null), 2, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the parent job also cancels every write launched through scope that has not
        // finished.
        this.job.cancel();
    }

    public final T resetLevel(int id, int level) {
        return c_2.a(this.scope, G.b(), null, new DataSetMinCoroutine(this, id, level, null), 2, null);
    }
}
