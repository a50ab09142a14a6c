/*
 * Signs in with the phone number and password from UI state, using the same loading flag and
 * _phoneState result as the email job.
 */
package app.signin

import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import kotlinx.coroutines.flow.update
import d10.combinePhone

class SignInPhoneJob(
    private val viewModel: SignInViewModel
) {
    suspend fun run(){
        viewModel.uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        // The dial code and the local number go to combinePhone in that order to build the phone
        // argument.
        val isSuccess = viewModel.authRepository.signInWithPhone(
            phone = combinePhone(
                viewModel.uiState.value.phoneNumberCode.value,
                viewModel.uiState.value.phoneNumber.value
            ),
            password = viewModel.uiState.value.password.value
        )
        viewModel._phoneState.send(isSuccess)
        viewModel.uiState.update { currentState ->
            currentState.copy(isLoading = false)
        }
    }
}
