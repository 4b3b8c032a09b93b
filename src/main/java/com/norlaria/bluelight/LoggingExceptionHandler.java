package com.norlaria.bluelight;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs coroutine failures under the "BluelightFragment" tag; only toString() is logged, not the
 * stack trace.
 */
public final class LoggingExceptionHandler extends d.c.a_2 implements CoroutineExceptionHandler {
    public LoggingExceptionHandler(d.c.g.c_2 key) {
        super(key);
    }

    @Override
    public void handleException(d.c.g context, Throwable exception) {
        Log.e("BluelightFragment", exception.toString());
    }
}
