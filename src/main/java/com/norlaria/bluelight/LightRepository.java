/*
 * Wraps a LightDao so callers reach profile data through one object. The constructor fetches the
 * LiveData for profile 1 and for all profiles once, and the getters return those same instances.
 * Each update method passes its arguments unchanged to the matching DAO call and returns
 * Unit.INSTANCE. The Continuation parameter is never read, so each write runs on the caller's
 * thread before the method returns.
 */
package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LightRepository {
    private final LightDao dao;
    private final LiveData<FilterProfile> currentItem;
    private final LiveData<List<FilterProfile>> allItems;

    public LightRepository(LightDao dao) {
        this.dao = dao;
        // The id 1 is fixed here, so getCurrentItem only ever observes that one profile, whatever
        // other ids get written.
        currentItem = this.dao.getById(1);
        allItems = this.dao.getAll();
    }

    public final LiveData<FilterProfile> getCurrentItem() {
        return currentItem;
    }

    public final Object updateColorAndTemperature(int id, int color, int colorId, int temperature, Continuation<? super Unit> continuation) {
        dao.updateColorAndTemperature(id, color, colorId, temperature);
        // Returning Unit.INSTANCE directly means a suspending caller sees the call finish without
        // ever suspending.
        return Unit.INSTANCE;
    }

    public final Object updateColorAndGoing(int id, int color, int colorId, boolean enabled, Continuation<? super Unit> continuation) {
        dao.updateColorAndGoing(id, color, colorId, enabled);
        return Unit.INSTANCE;
    }

    public final Object updateBrightness(int id, int brightness, Continuation<? super Unit> continuation) {
        dao.updateBrightness(id, brightness);
        return Unit.INSTANCE;
    }

    public final Object setBiorhythmGoing(int id, boolean enabled, Continuation<? super Unit> continuation) {
        dao.setBiorhythmGoing(id, enabled);
        return Unit.INSTANCE;
    }

    public final LiveData<List<FilterProfile>> getAllItems() {
        return allItems;
    }

    public final Object updateMax(int id, int max, Continuation<? super Unit> continuation) {
        dao.updateMax(id, max);
        return Unit.INSTANCE;
    }

    public final Object setEnabled(int id, boolean enabled, Continuation<? super Unit> continuation) {
        dao.setEnabled(id, enabled);
        return Unit.INSTANCE;
    }

    public final Object updateMin(int id, int min, Continuation<? super Unit> continuation) {
        dao.updateMin(id, min);
        return Unit.INSTANCE;
    }

}
