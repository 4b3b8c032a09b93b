package com.norlaria.bluelight

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Switches the daily curve of row id on or off (the biorhythm_going column).
 */
internal suspend fun PresetViewModel.setBiorhythmGoing(id: Int, going: Boolean) {
    PresetViewModel.getRepository(this).setBiorhythmGoing(id, going)
}

/**
 * The block that PresetViewModel.setScheduled launches on its IO dispatcher.
 */
internal class SetBiorhythmGoingContinuation(private val model: PresetViewModel, private val id: Int, private val going: Boolean, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.setBiorhythmGoing(id, going)
}
