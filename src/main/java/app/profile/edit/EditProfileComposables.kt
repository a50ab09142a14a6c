/*
 * Holds two composable lambdas for button rows that draw the localized confirm or cancel label in
 * the theme's primary extended color and small title style; they differ only in the string
 * resource.
 */
package app.profile.edit

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.LocalExtendedColors

// Contents of the confirm and cancel text buttons.
object EditProfileComposables {
    /**
     * Stored as a property of an object, so every caller shares one lambda instance.
     */
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.coreui_confirm),
            color = LocalExtendedColors.current.primary,
            style = MaterialTheme.typography.titleSmall
        )
    }
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.coreui_cancel),
            color = LocalExtendedColors.current.primary,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
