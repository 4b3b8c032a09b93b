package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the dimming level of row id (the brightness column).
 */
internal suspend fun PresetViewModel.setBrightness(id: Int, brightness: Int) {
    PresetViewModel.getRepository(this).updateBrightness(id, brightness)
}

/**
 * The block that PresetViewModel.updateBrightness launches on its IO dispatcher.
 */
internal class SetBrightnessContinuation(private val model: PresetViewModel, private val id: Int, private val brightness: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setBrightness(id, brightness)
}
