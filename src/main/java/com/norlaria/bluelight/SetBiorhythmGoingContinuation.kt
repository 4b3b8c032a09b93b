package com.norlaria.bluelight

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs in viewModelScope and returns the Job without waiting; it is cancelled when the view model
 * is cleared.
 */
fun DataViewModel.setBiorhythmGoing(id: Int, going: Boolean) = viewModelScope.launch {
    repository.setBiorhythmGoing(id, going)
}
