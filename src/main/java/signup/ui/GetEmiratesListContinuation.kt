/*
 * Loads emirates into the pendingCountry LoadState: Loading while the request runs, then Success
 * with the list (empty when data is null) or Failure with the exception.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import app.persistent.asPersistentList
import result.Result
import state.LoadState

suspend fun SignUpViewModel.getEmiratesList() {
    pendingCountry.value = LoadState.Loading
    val response = authRepo.getEmirates()
    if (response is Result.Success) {
        val list = response.value.data ?: listOf()
        pendingCountry.value = LoadState.Success(list.asPersistentList())
    } else if (response is Result.Error) {
        pendingCountry.value = LoadState.Failure(response.exception)
    }
}
