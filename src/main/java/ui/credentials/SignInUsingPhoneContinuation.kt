/*
 * Marks the UI state as loading, then signs in through userRepo.signInWithPhone using the phone,
 * password and belmeTraCode from that state. It sends the result on resultChannel and only then
 * clears isLoading.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import kotlinx.coroutines.flow.update
import signin.uistate.SignInUaeUiState

internal class SignInUsingPhoneContinuation(private val viewModel: SignInBelmeTraViewModel) {
    public suspend fun invoke() {
        viewModel.uiState.update { s ->
            s.copy(
                isLoading = true,
            )
        }
        val currentState: SignInUaeUiState = viewModel.uiState.value
        // Plain concatenation with no separator: code "44" and number "123" give "44123".
        val phone: String =
            currentState.phoneNumberCode.value + currentState.phoneNumber.value
        val result = viewModel.userRepo.signInWithPhone(
            phone, currentState.password.value, currentState.belmeTraCode)
        viewModel.resultChannel.send(result)
        viewModel.uiState.update { s ->
            s.copy(
                isLoading = false,
            )
        }
    }
}
