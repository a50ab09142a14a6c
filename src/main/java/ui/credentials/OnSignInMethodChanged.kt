/*
 * Starts a sign-in for the given login type: ordinal 0 runs the phone continuation and ordinal 1
 * the email one, each in viewModelScope and only when validateCredentials is true; any other
 * ordinal does nothing.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import login.LoginType

class OnSignInMethodChanged(private val viewModel: SignInBelmeTraViewModel) :
    Function1<LoginType?, Unit> {
    public override fun invoke(p1: LoginType?) {
        // First login type signs in by phone, second by e-mail
        when ((p1 as LoginType).ordinal) {
            0 -> {
                if (viewModel.validateCredentials) {
                    // The argument only picks the path; the continuation reads the credentials
                    // from the current UI state.
                    viewModel.viewModelScope.launch {
                        SignInUsingPhoneContinuation(viewModel).invoke()
                    }
                }
            }

            1 -> {
                if (viewModel.validateCredentials) {
                    viewModel.viewModelScope.launch {
                        SignInUsingEmailContinuation(viewModel).invoke()
                    }
                }
            }
        }
    }
}
