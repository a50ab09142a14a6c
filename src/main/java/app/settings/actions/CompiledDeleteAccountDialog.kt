package app.settings.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * [DeleteAccountDialog] in compiled form, as the settings screen calls it: the modifier and the
 * three callbacks, then the composer, `$changed` and `$default`.
 */
fun DeleteAccountDialog(
    modifier: Modifier?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    fun isDefault(index: Int) = default and (1 shl index) != 0
    val call: @Composable () -> Unit = {
        DeleteAccountDialog(
            modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
            onCancel = if (isDefault(1)) NoOpAction else onCancel,
            onConfirm = if (isDefault(2)) NoOpBackAction else onConfirm,
            onDismiss = if (isDefault(3)) NoOpDismissAction else onDismiss,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
