/*
 * Renders the validation message for the confirm-password field from the current state on each
 * composition; as a composable function of AnimatedVisibilityScope it fits animated content slots.
 */
package password.tasks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.password.state.PasswordState
import app.ui.text.StyledText
import app.coroutine.state.validationErrorText

class AnimatedConfirmPasswordError(private val state: PasswordState) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        StyledText(errorMessage = validationErrorText(state.confirmPassword))
    }
}
