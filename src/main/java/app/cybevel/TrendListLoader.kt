/*
 * Sets the marker state to Loading, fetches the trends list, then stores either the failure's
 * exception or the markers as an immutable list. It suspends for the fetch, so it must run inside
 * a coroutine.
 */
package app.cybevel

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import kotlinx.collections.immutable.toImmutableList
import result.Result
import state.LoadState

/** Loads the blood markers that have trends into the ViewModel's marker state. */
object TrendListLoader {
    suspend operator fun invoke(model: CybeVelViewModel) {
        model.markerLoadState.value = LoadState.Loading
        when (val result = model.cybeVelRepo.healthDataRepo.getTrendsList()) {
            is Result.Error -> model.markerLoadState.value = LoadState.Failure(result.exception)
            is Result.Success -> model.markerLoadState.value = LoadState.Success(result.value.toImmutableList())
        }
    }
}
