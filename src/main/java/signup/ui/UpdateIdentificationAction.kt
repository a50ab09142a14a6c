package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlinx.coroutines.flow.update

/**
 * Stores the identification number typed into the sign-up form (a UAE Pass sign-up brings its
 * own); editing clears the field's error, as the other field actions do.
 */
class UpdateIdentificationAction(private val viewModel: SignUpViewModel) {

    operator fun invoke(value: String) {
        viewModel.uiState.update { it.copy(identificationNo = it.identificationNo.copy(value = value, isError = false)) }
    }
}
