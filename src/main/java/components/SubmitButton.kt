package components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.buttons.PrimaryButton
import id.ComposeValues.isDefault

/**
 * The primary button (app.buttons.PrimaryButton) as compiled code calls it: label, click,
 * modifier, shape and enabled, then the composer, `$changed` and `$default` (a bit set means the
 * parameter's default).
 */
fun SubmitButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    shape: CornerBasedShape?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val call: @Composable () -> Unit = {
        PrimaryButton.drawPrimaryButton(
            text = text,
            onClick = onClick,
            modifier = if (isDefault(default, 2) || modifier == null) Modifier else modifier,
            shape = if (isDefault(default, 3) || shape == null) ed.f_2.a(10) else shape,
            enabled = if (isDefault(default, 4)) true else enabled,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
