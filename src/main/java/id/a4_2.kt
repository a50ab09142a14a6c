/*
 * Wraps MaterialTheme in an object function, so callers hand over colours, typography and shapes
 * together at one entry point.
 */
package id

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

/** androidx.compose.material.MaterialThemeKt under its shrunk name: a = MaterialTheme. */
object a4_2 {
    @Composable
    fun a(colors: Colors, typography: Typography, shapes: Shapes, content: @Composable () -> Unit) {
        // All three arguments are required; nothing here falls back to Material's default theme
        // values.
        MaterialTheme(colors = colors, typography = typography, shapes = shapes, content = content)
    }
}
