/*
 * Drives the view model's uiState through one load: Loading first, then the outcome of the
 * repository call.
 */
package app.notification2

import ae.torvevik.pura.ui.screen.notification.NotificationScreenViewModel
import result.Result
import state.LoadState

suspend fun getNotifications(viewModel: NotificationScreenViewModel) {
    viewModel.uiState.value = LoadState.Loading
    // An Error becomes Failure with its exception, and a Success becomes Success with its value.
    viewModel.uiState.value = when (
        val result = viewModel.notificationRepo.notificationRepo.refreshToken()
    ) {
        is Result.Error -> LoadState.Failure(result.exception)
        is Result.Success -> LoadState.Success(result.value)
    }
}
