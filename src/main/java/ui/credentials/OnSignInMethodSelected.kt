/*
 * Records the chosen login type in the UI state without starting any sign-in; a null argument
 * fails the LoginType cast.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import kotlinx.coroutines.flow.update
import login.LoginType

class OnSignInMethodSelected(private val viewModel: SignInBelmeTraViewModel) :
    Function1<LoginType?, Unit> {
    public override fun invoke(p1: LoginType?) {
        viewModel.uiState.update { it ->
            it.copy(
                loginType = p1 as LoginType,
            )
        }
    }
}
