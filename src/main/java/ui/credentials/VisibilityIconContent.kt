package ui.credentials

import androidx.compose.runtime.Composable
import app.ui.theme.LocalExtendedColors
import id.s3_2
import ke.c_2

/**
 * Draws the password visibility icon.
 */
class VisibilityIconContent(val icon: c_2) {
    @Composable
    operator fun invoke() {
        // The description is fixed text whichever icon is drawn; tint follows theme textPrimary.
        s3_2.a(
            painter = icon,
            contentDescription = "Show password",
            tint = LocalExtendedColors.current.textPrimary
        )
    }
}
