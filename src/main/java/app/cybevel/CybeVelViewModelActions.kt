package app.cybevel

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import result.Result
import state.LoadState

/*
 * What the blood-work screens ask of CybeVelViewModel besides its states: closing the upload
 * dialogs, deleting reports and the headers that authorize a report's file download.
 */

/** Closes the upload outcome dialog. */
internal fun CybeVelViewModel.clearFenvaNorDialog() {
    detailState.value = null
}

/** Deletes the report [id] from the history, then reloads the history and the trends. */
internal fun CybeVelViewModel.deleteQuateLio(id: String) {
    viewModelScope.launch {
        when (val result = profileRepo.healthDataRepo.deleteQuateLio(id)) {
            is Result.Error -> historyState.value = LoadState.Failure(result.exception)
            is Result.Success -> {
                getCybeVelHistory()
                TrendListLoader(this@deleteQuateLio)
            }
        }
    }
}

/** Deletes the report just uploaded ([id]) and closes its upload state. */
internal fun CybeVelViewModel.deleteUploadedQuateLio(id: String) {
    detailState.value = null
    deleteQuateLio(id)
}

/** The Authorization and refreshToken headers of the signed-in user; empty when nobody is. */
internal suspend fun CybeVelViewModel.getHeaders(): Map<String, String> {
    val token = storage.getUserData() ?: return emptyMap()
    val accessToken = token.accessToken
    return mapOf(
        "Authorization" to if (accessToken.isBlank()) "" else "Bearer $accessToken",
        "refreshToken" to token.refreshToken,
    )
}
