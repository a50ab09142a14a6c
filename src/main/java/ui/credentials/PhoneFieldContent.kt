/*
 * Renders, as StyledText, the message MiscUtils.validationErrorText builds from
 * formState.phoneNumber. CredentialsForm invokes it inside AnimatedVisibility, passing that
 * block's scope.
 */
package ui.credentials

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.search.StyledText
import app.coroutine.state.MiscUtils
import signin.uistate.SignInUaeUiState

/**
 * Shows the phone validation error text.
 */
class PhoneFieldContent(val formState: SignInUaeUiState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        StyledText(
            text = MiscUtils.validationErrorText(formState.phoneNumber)
        )
    }
}
