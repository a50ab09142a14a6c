/*
 * Shows a Material IconButton, either from composable code or from a caller that passes raw
 * values, a Composer and two masks. In the second path the default mask decides which arguments
 * fall back to IconButton's defaults.
 */
package id

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import id.ComposeValues.isDefault

/**
 * androidx.compose.material.IconButtonKt under its shrunk name: a = IconButton, in source form or
 * in compiled form (its five parameters, composer, $changed, $default).
 */
object p3_2 {
    @Composable
    fun a(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        // Material's own interaction source is used, since none is passed here.
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
    }

    @JvmStatic
    fun a(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Mask indices follow parameter order, so index 0 (onClick) and index 4 (content) are
        // never checked. A null modifier is treated like a defaulted one, and a defaulted
        // interaction source is passed as null.
        val call: @Composable () -> Unit = {
            IconButton(
                onClick = onClick,
                modifier = if (isDefault(default, 1) || modifier == null) Modifier else modifier,
                enabled = if (isDefault(default, 2)) true else enabled,
                interactionSource = if (isDefault(default, 3)) null else interactionSource,
                content = content,
            )
        }
        // Runs the lambda in the caller's composer, with 0 as its changed value.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
