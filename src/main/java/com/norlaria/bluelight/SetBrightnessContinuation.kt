package com.norlaria.bluelight

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Returns at once; the write is cancelled if the view model is cleared.
 */
fun DataViewModel.setBrightness(id: Int, brightness: Int) = viewModelScope.launch {
    repository.setBrightness(id, brightness)
}
