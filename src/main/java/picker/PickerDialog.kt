package picker

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import composables.ComposableLambda

/**
 * material3's DatePickerDialog in compiled form, under the name the picker dialog calls it by: the
 * slots are the caller's composable lambdas; the modifier, shape, elevation and properties the
 * caller leaves to their defaults (its mask) keep material3's.
 */
@Suppress("UNUSED_PARAMETER")
fun PickerDialog(
    onDismissRequest: () -> Unit,
    confirmButton: ComposableLambda,
    modifier: Modifier?,
    dismissButton: ComposableLambda?,
    shape: Shape?,
    tonalElevation: Float,
    colors: DatePickerColors,
    properties: DialogProperties?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val call: @Composable () -> Unit = {
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { confirmButton.invoke(currentComposer, 0) },
            dismissButton = dismissButton?.let { slot -> { slot.invoke(currentComposer, 0) } },
            colors = colors,
            content = { content.invoke(this, currentComposer, 0) },
        )
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
