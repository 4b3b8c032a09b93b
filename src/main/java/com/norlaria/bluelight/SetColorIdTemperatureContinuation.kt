package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the colour, the preset button id and the colour slider position of row id together.
 */
internal suspend fun PresetViewModel.setColorIdTemperature(id: Int, colorId: Int, temperature: Int, brightness: Int) {
    PresetViewModel.getRepository(this).updateColorAndTemperature(id, colorId, temperature, brightness)
}

/**
 * The block that PresetViewModel.updateColorAndTemperature launches on its IO dispatcher.
 */
internal class SetColorIdTemperatureContinuation(private val model: PresetViewModel, private val id: Int, private val colorId: Int, private val temperature: Int, private val brightness: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setColorIdTemperature(id, colorId, temperature, brightness)
}
