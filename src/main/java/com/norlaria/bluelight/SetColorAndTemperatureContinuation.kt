/*
 * Carries one colour-and-slider write from PresetViewModel to its repository. The class captures
 * the model and the values, and invoking it inside a coroutine passes them unchanged to
 * updateColorAndTemperature, in the same order LightDao_Impl.updateColorAndTemperature takes: row
 * id, colour, button id, position.
 */
package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the colour, the preset button id and the colour slider position of row id together.
 */
internal suspend fun PresetViewModel.setColorAndTemperature(id: Int, color: Int, buttonId: Int, temperature: Int) {
    PresetViewModel.getRepository(this).updateColorAndTemperature(id, color, buttonId, temperature)
}

/**
 * The block that PresetViewModel.updateColorAndTemperature launches on its IO dispatcher.
 */
internal class SetColorAndTemperatureContinuation(private val model: PresetViewModel, private val id: Int, private val color: Int, private val buttonId: Int, private val temperature: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setColorAndTemperature(id, color, buttonId, temperature)
}
