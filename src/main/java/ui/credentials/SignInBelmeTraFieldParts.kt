package ui.credentials

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.FieldLabel
import app.ui.theme.LocalExtendedColors
import id.IconImage
import signin.uistate.SignInUaeUiState

/*
 * The field parts of SignInBelmeTraContent, in source form: what SignInComposables (YourEmailLabel,
 * EmailIcon, PasswordIcon), PasswordLabelContent and PasswordVisibilityButton hold in compiled form.
 */

/** The e-mail field's placeholder. */
@Composable
fun EmailHint() {
    Text(text = stringResource(R.string.pura_your_email))
}

/** The e-mail field's leading icon, 10 dp from the text. */
@Composable
fun EmailIcon() {
    IconImage(
        painter = painterResource(R.drawable.pura_ic_email),
        contentDescription = "Email",
        modifier = Modifier.padding(end = 10.dp),
        tint = LocalExtendedColors.current.primary,
    )
}

/** The password field's leading icon, 10 dp from the text. */
@Composable
fun LockIcon() {
    IconImage(
        painter = painterResource(R.drawable.pura_ic_password),
        contentDescription = "Password",
        modifier = Modifier.padding(end = 10.dp),
        tint = LocalExtendedColors.current.primary,
    )
}

/** The password field's label, styled as an error while the password is in error. */
@Composable
fun PasswordHint(uiState: SignInUaeUiState) {
    FieldLabel(text = stringResource(R.string.pura_password), isError = uiState.password.isError)
}

/** Shows or hides the password: the eye follows hideText, a tap hands on the inverted flag. */
@Composable
fun PasswordIcon(uiState: SignInUaeUiState, onToggle: (Boolean) -> Unit) {
    IconButton(onClick = PasswordVisibilityToggle(uiState, onToggle)) {
        IconImage(
            painter = painterResource(if (uiState.password.hideText) R.drawable.pura_ic_eye_show else R.drawable.pura_ic_eye_hide),
            contentDescription = "Show password",
            tint = LocalExtendedColors.current.textPrimary,
        )
    }
}
