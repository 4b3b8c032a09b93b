package com.norlaria.bluelight;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TimerExceptionHandler extends d.c.a_2 implements CoroutineExceptionHandler {

    /**
     * Only logs the exception text under the TimerFragment tag; nothing is rethrown.
     */
    @Override
    public void handleException(d.c.g context, Throwable exception) {
        Log.e("TimerFragment", exception.toString());
    }

    public TimerExceptionHandler(d.c.g.c_2 key) {
        super(key);
    }
}
