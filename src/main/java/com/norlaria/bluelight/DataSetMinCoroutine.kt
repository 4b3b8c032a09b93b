package com.norlaria.bluelight

/**
 * Forwards minValue as the value for id to updateTemperature.
 */
internal suspend fun DataViewModel.setMin(id: Int, minValue: Int) {
    repository.updateTemperature(id, minValue)
}
