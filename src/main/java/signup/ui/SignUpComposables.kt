/*
 * Holds two reusable button-label composables for RowScope slots. Each one draws a localized
 * string in the extended primary colour with titleSmall typography.
 */
package signup.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalExtendedColors

internal object SignUpComposables {

    /**
     * Confirm label, stored once in the object, so every caller receives the same lambda instance.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.coreui_confirm),
            color = LocalExtendedColors.current.primary,
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * Cancel label, styled the same as the confirm label.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.coreui_cancel),
            color = LocalExtendedColors.current.primary,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
