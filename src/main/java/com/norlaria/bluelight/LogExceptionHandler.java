package com.norlaria.bluelight;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LogExceptionHandler extends d.c.a_2 implements CoroutineExceptionHandler {
    @Override
    public void handleException(d.c.g context, Throwable exception) {
        // Coroutine failures are only logged under the service tag and not rethrown.
        Log.e("BluelightService", exception.toString());
    }

    public LogExceptionHandler(d.c.g.c_2 key) {
        super(key);
    }
}
