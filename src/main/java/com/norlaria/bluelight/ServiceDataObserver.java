/*
 * Forwards each FilterProfile update from the observed LiveData to
 * BluelightService.onStateChanged, after logging the service's current action.
 */
package com.norlaria.bluelight;

import android.util.Log;

import androidx.lifecycle.Observer;

final class ServiceDataObserver
    implements Observer<FilterProfile> {
    ServiceDataObserver(BluelightService service) {
        this.service = service;
    }

    @Override
    public final void onChanged(FilterProfile profile) {
        Log.d("BluelightService", "mData" + BluelightService.getAction(service));
        service.onStateChanged(profile);
    }

    final BluelightService service;
}
