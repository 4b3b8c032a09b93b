package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the filter intensity of row id (the max column).
 */
internal suspend fun PresetViewModel.setMax(id: Int, max: Int) {
    PresetViewModel.getRepository(this).updateMax(id, max)
}

/**
 * The block that PresetViewModel.updateIntensity launches on its IO dispatcher.
 */
internal class SetMaxContinuation(private val model: PresetViewModel, private val id: Int, private val max: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setMax(id, max)
}
