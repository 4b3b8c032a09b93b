/*
 * Fetches, on demand, the LiveData of the current FilterProfile from the service's repository;
 * this is the type that ServiceDataObserver receives.
 */
package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StateLiveDataFactory
    extends Lambda<LiveData<FilterProfile>>
    implements Function0<LiveData<FilterProfile>> {
    StateLiveDataFactory(BluelightService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final LiveData<FilterProfile> invoke() {
        return BluelightService.getRepository(service).getCurrentItem();
    }

    final BluelightService service;
}
