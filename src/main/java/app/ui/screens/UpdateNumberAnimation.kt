/*
 * Renders, within an animated-visibility scope, the text MiscUtils.validationErrorText derives
 * from the update-number state's phone number field.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.common.StyledText as Text
import app.coroutine.state.MiscUtils
import app.ui.updatenumber.UpdateNumberState

@Composable
internal fun AnimatedVisibilityScope.UpdateNumberAnimation(state: UpdateNumberState) {
    Text(
        MiscUtils.validationErrorText(state.phoneNumber)
    )
}
