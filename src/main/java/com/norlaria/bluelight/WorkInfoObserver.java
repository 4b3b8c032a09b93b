/*
 * Logs the state, id and tags of each WorkInfo in every update of the observed WorkManager list,
 * one line per entry. It changes no state, so one shared instance is enough.
 */
package com.norlaria.bluelight;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

final class WorkInfoObserver
    implements Observer<List<androidx.work.WorkInfo>> {
    public static final WorkInfoObserver INSTANCE = new WorkInfoObserver();

    WorkInfoObserver() {
    }

    @Override
    public final void onChanged(List<androidx.work.WorkInfo> list) {
        for (androidx.work.WorkInfo workInfo : list) {
            Log.i("BluelightService", workInfo.getState() + " " + workInfo.getId() + " " + workInfo.getTags());
        }
    }
}
