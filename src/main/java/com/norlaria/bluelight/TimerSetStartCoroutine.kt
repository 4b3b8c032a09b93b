package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Calls updateValues, while setEnd calls saveValues, with the same three fields.
 */
internal suspend fun TimerViewModel.setStart(hours: Int, minutes: Int, seconds: Int) {
    TimerViewModel.getRepository(this).updateValues(hours, minutes, seconds)
}

/**
 * The block that TimerViewModel.deleteRange launches on its IO dispatcher.
 */
internal class TimerSetStartCoroutine(private val model: TimerViewModel, private val hours: Int, private val minutes: Int, private val seconds: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setStart(hours, minutes, seconds)
}
