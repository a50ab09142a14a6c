/*
 * Stores each edited email value and clears its error flag. invalidMessage keeps its last value
 * until validation runs again.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlinx.coroutines.flow.update

class UpdateEmailAction(private val viewModel: SignUpViewModel) {

    operator fun invoke(value: String) {
        viewModel.uiState.update { it.copy( email = it.email.copy(value = value, isError = false)) }
    }
}
