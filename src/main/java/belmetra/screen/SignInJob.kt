/*
 * Shows the loader and signs in with the email, phone number and UUID held in the current UI
 * state. It sends the result to the verify channel, then hides the loader.
 */
package belmetra.screen

import ae.torvevik.pura.ui.screen.belmetra.BelmeTraUserFoundViewModel

class SignInJob(
    private val viewModel: BelmeTraUserFoundViewModel
) {

    suspend operator fun invoke() {
        viewModel.showLoading()
        val state = viewModel.uiState.value
        val result = viewModel.sessionRepo.signIn(state.email, state.phoneNumber, state.belmeTraUuid)
        viewModel.verifyChannel.send(result)
        viewModel.hideLoading()
    }
}
