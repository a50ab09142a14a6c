/*
 * Renders message as a text button whose click handler is a ChainedAction built from onConfirm and
 * onCancel, remembered so recomposition reuses it until either callback changes.
 */
package app.dialog

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class AlertContent(
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val message: String
) {
    @Composable
    operator fun invoke() {
        val onDismiss = remember(onConfirm, onCancel) {
            ChainedAction(
                onConfirm,
                onCancel
            )
        }
        TextButton(
            onClick = onDismiss
        ) {
            Text(text = message)
        }
    }
}
