/*
 * Declares reads and single-purpose writes on stored filter profiles, each keyed by an integer id.
 * getAll and getById return LiveData that can be observed, while count, insert and the updates are
 * plain calls.
 */
package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface LightDao {
    LiveData<List<FilterProfile>> getAll();

    LiveData<FilterProfile> getById(int id);

    int count();

    void insert(FilterProfile currentItem);

    void setBiorhythmGoing(int id, boolean enabled);

    void setEnabled(int id, boolean enabled);

    void updateColorAndGoing(int id, int color, int colorId, boolean enabled);

    void updateColorAndTemperature(int id, int color, int colorId, int temperature);

    void updateMax(int id, int max);

    void updateMin(int id, int min);

    void updateBrightness(int id, int brightness);
}
