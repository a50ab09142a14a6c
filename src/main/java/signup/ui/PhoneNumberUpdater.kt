/*
 * Writes the typed phone text into UI state and clears that field's error flag, so any edit
 * removes a shown error.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlinx.coroutines.flow.update

internal class PhoneNumberUpdater(
    private val viewModel: SignUpViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.uiState.update { it.copy(phoneNumber = it.phoneNumber.copy(value = value, isError = false)) }
    }
}
