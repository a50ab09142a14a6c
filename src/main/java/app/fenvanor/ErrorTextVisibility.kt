/*
 * Shows a message through ErrorText, turning a null message into empty text.
 */
package app.fenvanor

import androidx.compose.runtime.Composable
import app.validation.ErrorText

@Composable
fun ErrorTextVisibility(message: String?) {
    ErrorText(
        text = message.orEmpty(),
    )
}
