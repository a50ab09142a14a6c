/*
 * Writes the given Boolean into the password field's hideText in the view model's UI state; update
 * reapplies the copy if another writer changes the state meanwhile.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import kotlinx.coroutines.flow.update

class OnErrorStateChanged(private val viewModel: SignInBelmeTraViewModel) :
    Function1<Boolean, Unit> {
    public override fun invoke(p1: Boolean) {
        val hideText: Boolean = p1
        viewModel.uiState.update { it1 ->
            it1.copy(
                password = it1.password.copy(
                    hideText = hideText,
                ),
            )
        }
    }
}
