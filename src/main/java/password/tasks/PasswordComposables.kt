/*
 * Keeps reusable composable slot contents for the password form as fixed lambdas in one object, so
 * every caller shares the same instances. Two are label texts taken from string resources, and two
 * draw the password icon with padding and the theme's icon tint.
 */
package password.tasks

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.ui.theme.AppTheme

object PasswordComposables {
    val passwordFieldContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pura_password))
    }

    /**
     * Leaves 10 dp of padding on the end side of the icon.
     */
    val emailFieldContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.pura_ic_password),
            contentDescription = "Email",
            modifier = Modifier.padding(end = 10.dp),
            tint = AppTheme.colors.icon
        )
    }

    val confirmPasswordFieldContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pura_confirm_password))
    }

    /**
     * Draws exactly what emailFieldContent draws, but as a separate lambda instance.
     */
    val emailFieldWithIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.pura_ic_password),
            contentDescription = "Email",
            modifier = Modifier.padding(end = 10.dp),
            tint = AppTheme.colors.icon
        )
    }
}
