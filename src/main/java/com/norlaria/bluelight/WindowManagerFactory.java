package com.norlaria.bluelight;

import android.view.WindowManager;

final class WindowManagerFactory extends d.e.b.h<WindowManager> implements d.e.a.a_2<WindowManager>
{
    final BluelightService service;
    
    WindowManagerFactory(final BluelightService service) {
        super(0);
        this.service = service;
    }
    
    /**
     * Looks up the WindowManager through the service's own context rather than the application's.
     */
    @Override
    public final WindowManager c() {
        return b.g.a.a_2.a(this.service, WindowManager.class);
    }
}
