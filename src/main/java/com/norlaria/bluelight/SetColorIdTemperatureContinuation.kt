package com.norlaria.bluelight

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Returns the Job immediately; the repository write stops if the view model is cleared.
 */
fun DataViewModel.setColorIdTemperature(id: Int, colorId: Int, temperature: Int, brightness: Int) = viewModelScope.launch {
    repository.setColorIdTemperature(id, colorId, temperature, brightness)
}
