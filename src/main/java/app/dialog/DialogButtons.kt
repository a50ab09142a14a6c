/*
 * Shows one text button whose click runs onDismiss, then onConfirm. The combined lambda is
 * remembered per pair of callbacks and rebuilt only when either changes.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.material3.TextButton

@Composable
fun DialogButtons(onDismiss: () -> Unit, onConfirm: () -> Unit, text: String) {
    val onClick = remember(onDismiss, onConfirm) {
        {
            onDismiss()
            onConfirm()
        }
    }
    TextButton(onClick = onClick) {
        LabelButtonContent(text)(this, currentComposer, 0)
    }
}
