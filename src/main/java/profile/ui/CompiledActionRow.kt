/*
 * Turns a call that carries ActionRow's arguments with a bitmask of defaults into a call of the
 * ActionRow composable, putting each flagged parameter's default in place of the passed value.
 */
package profile.ui

import ae.torvevik.pura.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * [ActionRow] in compiled form, as screens written against the composer call it: the row's
 * parameters, then the composer, `$changed` and `$default`; a bit set in [default] stands for that
 * parameter's default.
 */
fun ActionRow(
    modifier: Modifier?,
    textRes: Int,
    text: String?,
    style: TextStyle?,
    leadingIcon: Int?,
    trailingIcon: Int,
    showTrailingIcon: Boolean,
    iconSpacing: Float,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Bit n is the nth parameter: bit 0 modifier, bit 2 text up to bit 8 onClick. For example, 257
    // (bits 0 and 8) uses the plain Modifier and NoOp. Bit 1, textRes, is never read, so textRes
    // is always passed.
    fun isDefault(index: Int) = default and (1 shl index) != 0
    val call: @Composable () -> Unit = {
        ActionRow(
            modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
            textRes = textRes,
            text = if (isDefault(2)) null else text,
            style = if (isDefault(3) || style == null) {
                // A null style falls back to this too, even when its bit is clear.
                MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface)
            } else {
                style
            },
            leadingIcon = if (isDefault(4)) null else leadingIcon,
            trailingIcon = if (isDefault(5)) R.drawable.ic_nav_next else trailingIcon,
            showTrailingIcon = if (isDefault(6)) true else showTrailingIcon,
            iconSpacing = if (isDefault(7)) 28f else iconSpacing,
            onClick = if (isDefault(8) || onClick == null) NoOp else onClick,
        )
    }
    // The cast lets the composable lambda be run with the given composer; 0 is passed in place of
    // changed.
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
