package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until repository.updateEnd returns; nothing is returned to the caller.
 */
internal suspend fun TimerViewModel.setEnd(id: Int, hour: Int, minute: Int) {
    TimerViewModel.getRepository(this).updateEnd(id, hour, minute)
}

/**
 * The block that TimerViewModel.updateEnd launches on its IO dispatcher.
 */
internal class TimerSetEndCoroutine(private val model: TimerViewModel, private val id: Int, private val hour: Int, private val minute: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setEnd(id, hour, minute)
}
