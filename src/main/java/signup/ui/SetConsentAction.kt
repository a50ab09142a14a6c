/*
 * Stores the privacy consent choice in the sign-up state and clears the privacy error and the
 * combined terms-privacy error.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlinx.coroutines.flow.update

class SetConsentAction(private val viewModel: SignUpViewModel) {

    operator fun invoke(value: Boolean) {
        viewModel.uiState.update { it.copy(isPrivacyChecked = value, isPrivacyError = false, isTermsPrivacyError = false) }
    }
}
