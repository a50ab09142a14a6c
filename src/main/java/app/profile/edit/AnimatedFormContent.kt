/*
 * Shows the form state's message, resolved through messageText, as a MessageLabel inside an
 * animated-visibility scope.
 */
package app.profile.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import common.MessageLabel
import resources.messageText

@Composable
fun AnimatedVisibilityScope.AnimatedFormContent(formState: SignUpState) {
    MessageLabel(text = messageText(formState.message))
}
