package ui.credentials

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.theme.LocalExtendedColors
import id.s3_2

/**
 * Draws the password visibility icon.
 */
class VisibilityIconContent(val icon: Painter, val hidden: Boolean) {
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
