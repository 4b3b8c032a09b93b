package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Calls updateStart, while setEnd calls updateEnd, with the same three fields.
 */
internal suspend fun TimerViewModel.setStart(id: Int, hour: Int, minute: Int) {
    TimerViewModel.getRepository(this).updateStart(id, hour, minute)
}

/**
 * The block that TimerViewModel.updateStart launches on its IO dispatcher.
 */
internal class TimerSetStartCoroutine(private val model: TimerViewModel, private val id: Int, private val hour: Int, private val minute: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setStart(id, hour, minute)
}
