/*
 * Replaces the password field's value with the given text and resets its isError to false; null
 * throws at the cast.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import kotlinx.coroutines.flow.update

class OnSecondaryInputChanged(private val viewModel: SignInBelmeTraViewModel) :
    Function1<String?, Unit> {
    public override fun invoke(p1: String?) {
        val password = p1 as String
        viewModel.uiState.update { s ->
            s.copy(password = s.password.copy(value = password, isError = false))
        }
    }
}
