/*
 * Draws the eye button that shows or hides the confirm-password text. It reads hideText from the
 * given state to choose the icon and description, and sends the requested value through onToggle
 * instead of changing the state itself.
 */
package app.changepassword

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTheme
import changepassword.ChangePasswordState
import id.IconButton
import id.IconImage

internal class ConfirmPasswordToggleContent(
    private val state: ChangePasswordState, private val onToggle: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // When the text is hidden, the "show" eye is drawn; when it is visible, the "hide" eye is
        // drawn.
        val passwordVisibleIcon: Painter = if (state.confirmPassword.hideText) {
            painterResource(R.drawable.pura_ic_eye_show)
        } else {
            painterResource(R.drawable.pura_ic_eye_hide)
        }
        // Sends the negated flag, so hideText true asks for false.
        IconButton(onClick = { onToggle(!state.confirmPassword.hideText) }) {
            IconImage(
                painter = passwordVisibleIcon,
                contentDescription = if (state.confirmPassword.hideText) "Show password" else "Hide password",
                tint = AppTheme.LocalExtendedColors.current.icon
            )
        }
    }
}
