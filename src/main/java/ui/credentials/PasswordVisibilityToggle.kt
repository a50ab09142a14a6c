package ui.credentials

import signin.uistate.SignInUaeUiState

/**
 * Passes the inverted hide-text flag of the password to the callback.
 */
class PasswordVisibilityToggle(
    val formState: SignInUaeUiState,
    val onToggle: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Sends the inverse of hideText; formState is not modified here.
        val newValue = !formState.password.hideText
        onToggle(newValue)
    }
}
