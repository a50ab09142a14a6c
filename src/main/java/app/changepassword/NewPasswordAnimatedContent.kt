/*
 * Shows the new-password validation message that MiscUtils computes from the field state, as an
 * extension on AnimatedVisibilityScope so it can only run inside animated-visibility content.
 */
package app.changepassword

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.common.StyledText
import app.coroutine.state.MiscUtils
import changepassword.ChangePasswordState

internal class NewPasswordAnimatedContent(private val state: ChangePasswordState) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        StyledText(
            text = MiscUtils.validationErrorText(state.newPassword)
        )
    }
}
