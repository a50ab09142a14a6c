package ui.credentials

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalExtendedColors
import id.IconImage

/*
 * The field parts of SignInBelmeTraContent, in source form: what SignInComposables (YourEmailLabel,
 * EmailIcon, PasswordIcon) hold in compiled form.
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
