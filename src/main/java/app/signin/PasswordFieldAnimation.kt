/*
 * Renders the password's validation error text, and as an AnimatedVisibilityScope extension it can
 * only be called inside an AnimatedVisibility block.
 */
package app.signin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.coroutine.state.MiscUtils
import app.search.StyledText
import app.ui.signin.SignInUiState

@Composable
fun AnimatedVisibilityScope.PasswordFieldAnimation(uiState: SignInUiState) {
    StyledText(
        text = MiscUtils.validationErrorText(uiState.password),
    )
}
