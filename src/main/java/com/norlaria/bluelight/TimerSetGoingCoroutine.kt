/*
 * Stores a timer id and going flag in the TimerSetGoingCoroutine block, whose invoke hands them to
 * setGoing, which passes them on to the repository's setEnabled.
 */
package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun TimerViewModel.setGoing(id: Int,going: Boolean) {
    // going is passed unchanged as the enabled value for this id.
    TimerViewModel.getRepository(this).setEnabled(id,going)
}

/**
 * The block that TimerViewModel.setRangeEnabled launches on its IO dispatcher.
 */
internal class TimerSetGoingCoroutine(private val model: TimerViewModel, private val id: Int, private val going: Boolean, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setGoing(id, going)
}
