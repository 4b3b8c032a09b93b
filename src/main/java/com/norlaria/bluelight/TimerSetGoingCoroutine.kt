package com.norlaria.bluelight

/**
 * Forwards going as the enabled flag for id to setEnabled.
 */
internal suspend fun TimerViewModel.setGoing(id: Int,going: Boolean) {
    repository.setEnabled(id,going)
}
