/*
 * Carries one colour-and-on/off write from PresetViewModel to its repository. The class captures
 * the model, the row id, the colour, the button id and the flag, and invoking it inside a
 * coroutine passes them unchanged, in that order, to the repository's updateColorAndGoing.
 */
package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the colour, the preset button id and the on/off flag of row id together.
 */
internal suspend fun PresetViewModel.setColorAndGoing(id: Int, color: Int, buttonId: Int, enabled: Boolean) {
    PresetViewModel.getRepository(this).updateColorAndGoing(id, color, buttonId, enabled)
}

/**
 * The block that PresetViewModel.updateColorAndGoing launches on its IO dispatcher.
 */
internal class SetColorAndGoingContinuation(private val model: PresetViewModel, private val id: Int, private val color: Int, private val buttonId: Int, private val enabled: Boolean, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setColorAndGoing(id, color, buttonId, enabled)
}
