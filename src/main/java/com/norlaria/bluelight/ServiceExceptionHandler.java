/*
 * Coroutine exception handler for the service: placed in a coroutine context, it receives failures
 * no other code catches and logs their toString() at error level, without the stack trace.
 */
package com.norlaria.bluelight;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ServiceExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        // Coroutine failures are only logged under the service tag and not rethrown.
        Log.e("BluelightService", exception.toString());
    }

    /**
     * key becomes this element's context key.
     */
    public ServiceExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }
}
