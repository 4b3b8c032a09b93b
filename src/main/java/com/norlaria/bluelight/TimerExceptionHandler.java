/*
 * Coroutine exception handler that writes an uncaught failure to the error log under the
 * "TimerFragment" tag.
 */
package com.norlaria.bluelight;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TimerExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        // Only toString() is logged, which gives the exception's class and message but no stack
        // trace.
        Log.e("TimerFragment", exception.toString());
    }

    /**
     * Callers pass CoroutineExceptionHandler.Key, as TimerFragment does, so a coroutine context
     * finds this element as its handler.
     */
    public TimerExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }
}
