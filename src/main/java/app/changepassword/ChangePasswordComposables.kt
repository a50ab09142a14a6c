/*
 * Holds shared composable lambdas for the change-password form: three labels whose text comes from
 * string resources, and three icon slots. They are vals in an object, so each lambda is created
 * once, and callers pass the same instance wherever a label or icon slot is needed.
 */
package app.changepassword

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import id.AppText
import id.IconImage

internal object ChangePasswordComposables {
    /**
     * Text is resolved through stringResource during composition, so it follows the active locale
     * and resources.
     */
    val currentPasswordLabel: @Composable () -> Unit = {
        AppText(text = stringResource(R.string.pura_current_password))
    }

    val newPasswordLabel: @Composable () -> Unit = {
        AppText(text = stringResource(R.string.pura_new_password))
    }

    val confirmPasswordLabel: @Composable () -> Unit = {
        AppText(text = stringResource(R.string.pura_confirm_password))
    }

    /**
     * Draws the password drawable with 10 dp end padding, tinted with the icon colour read from
     * the theme's extended-colours composition local, so it needs to run under that theme.
     */
    val emailFieldIcon: @Composable () -> Unit = {
        IconImage(
            painter = painterResource(R.drawable.pura_ic_password),
            contentDescription = "Email",
            modifier = Modifier.padding(end = 10.dp),
            tint = AppTheme.LocalExtendedColors.current.icon
        )
    }
    /**
     * Produces exactly the same icon, padding, tint and description as emailFieldIcon.
     */
    val emailFieldBox: @Composable () -> Unit = {
        IconImage(
            painter = painterResource(R.drawable.pura_ic_password),
            contentDescription = "Email",
            modifier = Modifier.padding(end = 10.dp),
            tint = AppTheme.LocalExtendedColors.current.icon
        )
    }
    /**
     * Also identical to emailFieldIcon; the three email-named lambdas differ only in their names.
     */
    val emailFieldRow: @Composable () -> Unit = {
        IconImage(
            painter = painterResource(R.drawable.pura_ic_password),
            contentDescription = "Email",
            modifier = Modifier.padding(end = 10.dp),
            tint = AppTheme.LocalExtendedColors.current.icon
        )
    }
}
