/*
 * Signs in with the email and password held in UI state, wrapping the repository call in the
 * loading flag and sending its result through the view model's _phoneState.
 */
package app.signin

import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import kotlinx.coroutines.flow.update

class SignInEmailJob(
    private val viewModel: SignInViewModel
) {
    suspend fun run(){
        viewModel.uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        val isSuccess = viewModel.authRepository.signInWithEmail(
            email = viewModel.uiState.value.email.value,
            password = viewModel.uiState.value.password.value
        )
        viewModel._phoneState.send(isSuccess)
        viewModel.uiState.update { currentState ->
            currentState.copy(isLoading = false)
        }
    }
}
