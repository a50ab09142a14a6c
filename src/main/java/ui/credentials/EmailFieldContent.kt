/*
 * Renders, as StyledText, the message MiscUtils.validationErrorText builds from formState.email.
 * It takes an AnimatedVisibilityScope, so it can be invoked from AnimatedVisibility content.
 */
package ui.credentials

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.search.StyledText
import app.coroutine.state.MiscUtils
import signin.uistate.SignInUaeUiState

/**
 * Shows the email validation error text. Simple composable receiving SignInUaeUiState.
 */
class EmailFieldContent(val formState: SignInUaeUiState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        StyledText(
            text = MiscUtils.validationErrorText(formState.email)
        )
    }
}
