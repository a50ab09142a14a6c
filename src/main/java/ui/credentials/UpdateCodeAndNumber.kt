/*
 * Takes a dial code, a number and a Boolean, casting each and throwing on null or other types. It
 * then stores the code and number in the UI state with their errors cleared.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import kotlinx.coroutines.flow.update

// ─── SignInBelmeTraScreen ──────────────────────────────────────────────────────

class UpdateCodeAndNumber(private val viewModel: SignInBelmeTraViewModel) : Function3<Any?, Any?, Any?, Unit> {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val code = p1 as String
        val number = p2 as String
        val isValid: Boolean = p3 as Boolean

        // The third argument is stored unchanged as phoneNumberLibraryError, so true sets that
        // flag.
        viewModel.uiState.update { s ->
            s.copy(
                phoneNumberCode = s.phoneNumberCode.copy(
                    value = code,
                    isError = false,
                ),
                phoneNumber = s.phoneNumber.copy(
                    value = number,
                    isError = false,
                ),
                phoneNumberLibraryError = isValid,
            )
        }
    }
}
