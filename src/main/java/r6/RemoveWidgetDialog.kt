/*
 * Shows the remove-widget confirmation in a Dialog; a dismiss request calls onCancel, the same
 * callback the cancel button uses, and both callbacks default to no-ops.
 */
package r6

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface

object RemoveWidgetDialog {

    @Suppress("ComplexMethod")
    @JvmStatic
    @Composable
    fun show(
        onCancel: () -> Unit = EmptyCallbackA,
        onConfirm: () -> Unit = EmptyCallbackB
    ) {
        Dialog(
            onDismissRequest = onCancel
        ) {
            Surface {
                RemoveWidgetContent(onConfirm, onCancel)
            }
        }
    }
}
