package com.norlaria.bluelight

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Returns at once; the launched write is cancelled if the view model is cleared.
 */
fun DataViewModel.setGoing(id: Int, enabled: Boolean) = viewModelScope.launch {
    repository.setGoing(id, enabled)
}
