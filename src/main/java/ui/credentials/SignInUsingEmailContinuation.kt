/*
 * Runs an email sign-in: sets isLoading, reads email, password and belmeTraCode from the UI state,
 * calls userRepo.signInWithEmail, sends the result on resultChannel and then clears isLoading.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import kotlinx.coroutines.flow.update
import signin.uistate.SignInUaeUiState

internal class SignInUsingEmailContinuation(private val viewModel: SignInBelmeTraViewModel) {
    public suspend fun invoke() {
        viewModel.uiState.update { s ->
            s.copy(
                isLoading = true,
            )
        }
        // The snapshot is taken once, so later edits do not change this request.
        val currentState: SignInUaeUiState = viewModel.uiState.value
        val result = viewModel.userRepo.signInWithEmail(
            currentState.email.value, currentState.password.value, currentState.belmeTraCode)
        viewModel.resultChannel.send(result)
        viewModel.uiState.update { s ->
            s.copy(
                isLoading = false,
            )
        }
    }
}
