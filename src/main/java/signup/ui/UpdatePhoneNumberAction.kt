/*
 * Stores an edited phone number and its dial code and clears the error flag on both.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlinx.coroutines.flow.update

class UpdatePhoneNumberAction(private val viewModel: SignUpViewModel) {

    operator fun invoke(code: String, number: String, isValid: Boolean) {
        // isValid goes into phoneNumberLibraryError, which SubmitSignUpAction treats as valid when
        // true for NORMAL sign-ups.
        viewModel.uiState.update { it.copy( phoneNumber = it.phoneNumber.copy(value = number, isError = false), phoneNumberCode = it.phoneNumberCode.copy(value = code, isError = false), phoneNumberLibraryError = isValid) }
    }
}
