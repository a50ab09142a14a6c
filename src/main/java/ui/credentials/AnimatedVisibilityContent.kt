package ui.credentials

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.coroutine.state.MiscUtils
import app.search.StyledText
import signin.uistate.SignInUaeUiState

// ─── SignInBelmeTraContent ─────────────────────────────────────────────────────

internal class AnimatedVisibilityContent(private val state: SignInUaeUiState) {
    /**
     * The shown text is the validation error for the password field.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        StyledText(text = MiscUtils.validationErrorText(state.password))
    }
}
