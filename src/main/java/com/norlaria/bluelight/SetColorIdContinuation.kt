package com.norlaria.bluelight

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launched without waiting; clearing the view model cancels an unfinished write.
 */
fun DataViewModel.setColorId(id: Int, colorId: Int, buttonId: Int, enabled: Boolean) = viewModelScope.launch {
    repository.setColorId(id, colorId, buttonId, enabled)
}
