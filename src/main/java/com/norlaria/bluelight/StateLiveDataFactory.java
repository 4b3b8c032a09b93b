package com.norlaria.bluelight;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StateLiveDataFactory
    extends Lambda<LiveData<FilterProfile>>
    implements Function0<LiveData<FilterProfile>> {
    StateLiveDataFactory(BluelightService bluelightservice) {
        super(0);
        service = bluelightservice;
    }

    @Override
    public final LiveData<FilterProfile> invoke() {
        return BluelightService.getRepository(service).getCurrentItem();
    }

    final BluelightService service;
}
