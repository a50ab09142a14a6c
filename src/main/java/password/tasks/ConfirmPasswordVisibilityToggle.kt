/*
 * Draws an eye button for the confirm-password field whose icon and spoken label follow
 * state.confirmPassword.hideText; a tap sends the opposite of hideText to onToggle, which must
 * update the state for the icon to change.
 */
package password.tasks

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ae.torvevik.pura.R
import app.password.state.PasswordState
import app.ui.theme.AppTheme

class ConfirmPasswordVisibilityToggle(
    private val state: PasswordState,
    private val onToggle: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // While the text is hidden, the show icon offers to reveal it.
        val icon = if (state.confirmPassword.hideText) {
            painterResource(R.drawable.pura_ic_eye_show)
        } else {
            painterResource(R.drawable.pura_ic_eye_hide)
        }
        IconButton({ onToggle(!state.confirmPassword.hideText) }) {
            Icon(
                painter = icon,
                contentDescription = if (state.confirmPassword.hideText) "Show password" else "Hide password",
                tint = AppTheme.colors.icon
            )
        }
    }
}
