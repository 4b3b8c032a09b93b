package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the filter of row id on or off (the going column).
 */
internal suspend fun PresetViewModel.setGoing(id: Int, enabled: Boolean) {
    PresetViewModel.getRepository(this).setEnabled(id, enabled)
}

/**
 * The block that PresetViewModel.setItemEnabled launches on its IO dispatcher.
 */
internal class SetGoingContinuation(private val model: PresetViewModel, private val id: Int, private val enabled: Boolean, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setGoing(id, enabled)
}
