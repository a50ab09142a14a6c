package app.ui.bridge

import ae.torvevik.pura.ui.activity.MainViewModel

/**
 * Loads the stored user into [MainViewModel.vcState] before the first frame, so the navigation
 * host starts with the user's type. With no stored user the default state stays.
 */
suspend fun StateUpdateCoroutine(viewModel: MainViewModel) {
    val user = viewModel.localUserRepository.getUser() ?: return
    viewModel.vcState.value = user
}
