/*
 * Coroutine context element that receives coroutine failures no other code catches and writes them
 * to the Android error log instead of rethrowing them.
 */
package com.norlaria.bluelight;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs coroutine failures under the "BluelightFragment" tag; only toString() is logged, not the
 * stack trace.
 */
public final class BlueLightExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The given key is passed unchanged to AbstractCoroutineContextElement and becomes this
     * element's context key.
     */
    public BlueLightExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        Log.e("BluelightFragment", exception.toString());
    }
}
