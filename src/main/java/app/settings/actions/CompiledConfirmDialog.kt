package app.settings.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * [showConfirmDialog] in compiled form, as the settings screen calls it: the dialog's parameters
 * (content as a composable lambda in compiled form), then the composer, `$changed` and
 * `$default`; a bit set in [default] stands for that parameter's default.
 */
fun showConfirmDialog(
    message: String,
    modifier: Modifier?,
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    cancelText: String,
    onCancel: () -> Unit,
    content: ((Composer, Int) -> Any?)?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    fun isDefault(index: Int) = default and (1 shl index) != 0
    val call: @Composable () -> Unit = {
        showConfirmDialog(
            message = message,
            modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
            visible = if (isDefault(2)) true else visible,
            onDismiss = if (isDefault(3)) ConfirmNoOpAction else onDismiss,
            title = if (isDefault(4)) null else title,
            confirmText = if (isDefault(5)) "Ok" else confirmText,
            onConfirm = if (isDefault(6)) DismissNoOpAction else onConfirm,
            cancelText = if (isDefault(7)) "Cancel" else cancelText,
            onCancel = if (isDefault(8)) CancelNoOpAction else onCancel,
            content = if (isDefault(9) || content == null) ({}) else ({ content(currentComposer, 0) }),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
