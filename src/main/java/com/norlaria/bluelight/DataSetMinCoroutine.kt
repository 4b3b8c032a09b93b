package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards minValue as the value for id to updateMin.
 */
internal suspend fun PresetViewModel.setMin(id: Int, minValue: Int) {
    PresetViewModel.getRepository(this).updateMin(id, minValue)
}

/**
 * The block that PresetViewModel.updateMin launches on its IO dispatcher.
 */
internal class DataSetMinCoroutine(private val model: PresetViewModel, private val id: Int, private val minValue: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setMin(id, minValue)
}
