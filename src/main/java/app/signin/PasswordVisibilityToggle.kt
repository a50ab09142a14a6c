/*
 * Draws an icon button that flips password masking: the icon follows the current hideText flag,
 * and a tap reports the opposite value to the caller, which owns the state.
 */
package app.signin

import ae.torvevik.pura.R
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import id.IconImage
import app.icons.ToggleIconButton
import app.icons.loadPainter
import app.ui.signin.SignInUiState

@Composable
fun PasswordVisibilityToggle(
    uiState: SignInUiState,
    onPasswordVisibilityChange: (Boolean) -> Unit
) {
    // While the text is hidden, the show icon is offered, because a tap will reveal it.
    val icon = if (uiState.password.hideText)
        R.drawable.pura_ic_eye_show.loadPainter()
    else R.drawable.pura_ic_eye_hide.loadPainter()

    ToggleIconButton(
        onToggle = { onPasswordVisibilityChange(!uiState.password.hideText) },
    ) {
        IconImage(
            painter = icon,
            contentDescription = "Show password",
            tint = LocalContentColor.current,
        )
    }
}
