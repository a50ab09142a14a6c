package ui.credentials

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import app.search.FieldLabel
import hs.e_2
import signin.uistate.SignInUaeUiState

/**
 * Small label content that renders the translated "Password" text and styles it
 * depending on whether password has validation error.
 */
class PasswordLabelContent(val formState: SignInUaeUiState) {

    @Composable
    operator fun invoke() {
        // The label's error styling follows password.isError, so it changes together with the
        // password's validation state.
        FieldLabel(
            text = e_2.B(R.string.pura_password),
            isError = formState.password.isError
        )
    }
}
