package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until repository.saveValues returns; nothing is returned to the caller.
 */
internal suspend fun TimerViewModel.setEnd(hours: Int, minutes: Int, seconds: Int) {
    TimerViewModel.getRepository(this).saveValues(hours, minutes, seconds)
}

/**
 * The block that TimerViewModel.updateRange launches on its IO dispatcher.
 */
internal class TimerSetEndCoroutine(private val model: TimerViewModel, private val hours: Int, private val minutes: Int, private val seconds: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setEnd(hours, minutes, seconds)
}
