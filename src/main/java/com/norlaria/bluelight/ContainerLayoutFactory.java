package com.norlaria.bluelight;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContainerLayoutFactory
    extends Lambda<FrameLayout>
    implements Function0<FrameLayout> {
    ContainerLayoutFactory(BluelightService bluelightservice) {
        super(0);
        service = bluelightservice;
    }

    @Override
    public final FrameLayout invoke() {
        FrameLayout framelayout = new FrameLayout(service);
        framelayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return framelayout;
    }

    final BluelightService service;
}
