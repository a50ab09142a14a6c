/*
 * Stores the terms acceptance choice in the sign-up state and clears the terms error and the
 * combined terms-privacy error.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlinx.coroutines.flow.update

class SetTermsAcceptedAction(private val viewModel: SignUpViewModel) {

    operator fun invoke(value: Boolean) {
        viewModel.uiState.update { it.copy(isTermsChecked = value, isTermsError = false, isTermsPrivacyError = false) }
    }
}
