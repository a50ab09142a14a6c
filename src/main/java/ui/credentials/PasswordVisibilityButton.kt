package ui.credentials

import ae.torvevik.pura.R
import af.d_2
import androidx.compose.runtime.Composable
import id.p3_2
import signin.uistate.SignInUaeUiState

/**
 * Icon button that shows or hides the password.
 * The icon follows the hide-text flag; a click hands the inverted flag to [onToggle].
 */
class PasswordVisibilityButton(
    val formState: SignInUaeUiState,
    val onToggle: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Hidden text draws the eye-show icon; visible text draws eye-hide.
        val icon = if (formState.password.hideText)
            d_2.a(R.drawable.pura_ic_eye_show)
        else
            d_2.a(R.drawable.pura_ic_eye_hide)

        // The toggle reads hideText when clicked, not when built.
        p3_2.a(
            onClick = PasswordVisibilityToggle(formState, onToggle)
        ) {
            VisibilityIconContent(icon, formState.password.hideText).invoke()
        }
    }
}
