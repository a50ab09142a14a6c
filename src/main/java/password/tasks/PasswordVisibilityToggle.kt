/*
 * Draws an eye button for the password field whose icon and spoken label follow
 * state.password.hideText; a tap sends the opposite of hideText to onToggle, which must update the
 * state for the icon to change.
 */
package password.tasks

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ae.torvevik.pura.R
import app.password.state.PasswordState
import app.ui.theme.AppTheme

class PasswordVisibilityToggle(
    private val state: PasswordState,
    private val onToggle: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // While the text is hidden, the show icon offers to reveal it.
        val icon = if (state.password.hideText) {
            painterResource(R.drawable.pura_ic_eye_show)
        } else {
            painterResource(R.drawable.pura_ic_eye_hide)
        }
        IconButton({ onToggle(!state.password.hideText) }) {
            Icon(
                painter = icon,
                contentDescription = if (state.password.hideText) "Show password" else "Hide password",
                tint = AppTheme.colors.icon
            )
        }
    }
}
