package com.norlaria.bluelight

/**
 * Suspends until repository.saveValues returns; nothing is returned to the caller.
 */
internal suspend fun TimerViewModel.setEnd(hours: Int, minutes: Int, seconds: Int) {
    repository.saveValues(hours, minutes, seconds)
}
