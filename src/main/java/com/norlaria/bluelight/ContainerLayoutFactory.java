/*
 * Builds, for BluelightService, a new empty FrameLayout that fills its parent in both directions.
 * Each invoke call returns a fresh layout that uses the service as its Context.
 */
package com.norlaria.bluelight;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContainerLayoutFactory
    extends Lambda<FrameLayout>
    implements Function0<FrameLayout> {
    ContainerLayoutFactory(BluelightService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final FrameLayout invoke() {
        FrameLayout layout = new FrameLayout(service);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * The owning service, used as the Context of every layout this factory builds.
     */
    final BluelightService service;
}
