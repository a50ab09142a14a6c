/*
 * Shows the localized password label and switches it to its error look whenever the password field
 * state reports an error.
 */
package app.signin

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.search.FieldLabel
import app.ui.signin.SignInUiState

@Composable
fun PasswordFieldContent(uiState: SignInUiState) {
    FieldLabel(
        text = stringResource(id = R.string.pura_password),
        isError = uiState.password.isError,
    )
}
