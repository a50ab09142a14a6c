/*
 * Draws a Material Divider for callers that pass raw values, a default mask and a Composer rather
 * than calling from composable code. Each setting comes from the caller unless isDefault flags its
 * index, and then Material's own default is used.
 */
package id

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import id.ComposeValues.isDefault

/**
 * androidx.compose.material.DividerKt under its shrunk name: a = Divider in compiled form
 * (thickness, startIndent, $changed, $default, color, composer, modifier); [default] bits 0..3
 * default modifier, colour, thickness, start indent.
 */
object d2_2 {
    @JvmStatic
    fun a(
        thickness: Float,
        startIndent: Float,
        changed: Int,
        default: Int,
        color: Any?,
        composer: Composer,
        modifier: Modifier?,
    ) {
        val call: @Composable () -> Unit = {
            Divider(
                modifier = if (isDefault(default, 0) || modifier == null) Modifier else modifier,
                color = if (isDefault(default, 1)) {
                    // Same default as Material's Divider: onSurface at 12% alpha, read from the
                    // theme when the lambda runs.
                    MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                } else {
                    ComposeValues.color(color)
                },
                thickness = if (isDefault(default, 2)) 1.dp else ComposeValues.dp(thickness),
                startIndent = if (isDefault(default, 3)) 0.dp else ComposeValues.dp(startIndent),
            )
        }
        // Runs the lambda in the caller's composer, with 0 as its changed value.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
