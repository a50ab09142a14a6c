package ui.credentials

import androidx.compose.runtime.Composable
import app.ui.theme.LocalExtendedColors
import id.s3_2
import ke.c_2

/**
 * Draws the password visibility icon.
 */
class VisibilityIconContent(val icon: c_2, val hidden: Boolean) {
    @Composable
    operator fun invoke() {
        // The description names what a tap does; tint follows theme textPrimary.
        s3_2.a(
            painter = icon,
            contentDescription = if (hidden) "Show password" else "Hide password",
            tint = LocalExtendedColors.current.textPrimary
        )
    }
}
