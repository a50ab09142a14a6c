/*
 * Stores each edited full name and clears its error flag. invalidMessage keeps its last value
 * until validation runs again.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlinx.coroutines.flow.update

class UpdateFullNameAction(private val viewModel: SignUpViewModel) {

    operator fun invoke(value: String) {
        viewModel.uiState.update { it.copy( fullName = it.fullName.copy(value = value, isError = false)) }
    }
}
