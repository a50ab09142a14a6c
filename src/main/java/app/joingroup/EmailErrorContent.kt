package app.joingroup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import common.ShowErrorMessage
import fielderror.errorText
import app.joingroup.state.JoinGroupState

/**
 * Used within [JoinGroupContent].
 *
 * It shows the error under the email input field
 */
@Composable
fun AnimatedVisibilityScope.EmailErrorContent(
    uiState: JoinGroupState,
) {
    // Only the email field's state is passed, so this shows the email error alone.
    ShowErrorMessage(error = errorText(uiState.email))
}
