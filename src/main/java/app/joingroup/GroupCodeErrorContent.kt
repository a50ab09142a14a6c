package app.joingroup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import common.ShowErrorMessage
import fielderror.errorText
import app.joingroup.state.JoinGroupState

/**
 * Used within [JoinGroupContent].
 *
 * It shows the error under the group code input field
 */
@Composable
fun AnimatedVisibilityScope.GroupCodeErrorContent(
    uiState: JoinGroupState,
) {
    // Only the group code field's state is passed, so this shows the code error alone.
    ShowErrorMessage(error = errorText(uiState.groupCode))
}
