/*
 * Stores new text as the email field's value and clears its error flag in the UI state; a null
 * argument makes the String cast throw.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import kotlinx.coroutines.flow.update

class OnPrimaryInputChanged(private val viewModel: SignInBelmeTraViewModel) :
    Function1<String?, Unit> {
    public override fun invoke(p1: String?) {
        val email = p1 as String
        viewModel.uiState.update { s ->
            s.copy(
                email = s.email.copy(value = email, isError = false)
            )
        }
    }
}
