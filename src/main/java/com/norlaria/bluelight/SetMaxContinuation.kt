package com.norlaria.bluelight

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Returns without waiting; clearing the view model cancels an unfinished update.
 */
fun DataViewModel.setMax(id: Int, max: Int) = viewModelScope.launch {
    repository.setMax(id, max)
}
