package com.norlaria.bluelight

/**
 * Calls updateValues, while setEnd calls saveValues, with the same three fields.
 */
internal suspend fun TimerViewModel.setStart(hours: Int, minutes: Int, seconds: Int) {
    repository.updateValues(hours, minutes, seconds)
}
