/*
 * Lazily fetches the WindowManager from the service's context through
 * ContextCompat.getSystemService, which returns null when the service is not available.
 */
package com.norlaria.bluelight;

import android.view.WindowManager;

final class WindowManagerFactory extends kotlin.jvm.internal.Lambda<WindowManager> implements kotlin.jvm.functions.Function0<WindowManager>
{
    final BluelightService service;
    
    WindowManagerFactory(final BluelightService service) {
        super(0);
        this.service = service;
    }
    
    @Override
    public final WindowManager invoke() {
        return androidx.core.content.ContextCompat.getSystemService(this.service, WindowManager.class);
    }
}
