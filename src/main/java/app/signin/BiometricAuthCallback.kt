/*
 * Bridges the biometric prompt to sign-in: only a successful authentication acts, while errors and
 * failed attempts are ignored.
 */
package app.signin

import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BiometricAuthCallback(private val viewModel: SignInViewModel) :
    BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Runs in viewModelScope, so the sign-in work ends when the view model is cleared.
        viewModel.viewModelScope.launch {
            BiometricSignInCoroutine(viewModel).run()
        }
    }

    override fun onAuthenticationFailed() {}
}
