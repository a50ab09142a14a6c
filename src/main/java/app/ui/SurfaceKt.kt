/*
 * Builds one shape from shapeRadius and wraps the caller's modifier via y0_2.b with that shape and
 * color. It then picks a fill colour and forwards it, with the shape, elevation and content, to
 * c1_2.a.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.y0_2
import app.ui.theme.LocalExtendedColors
import ed.f_2
import he.v_2
import id.c1_2
import id.h1_2

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    color: Long = LocalExtendedColors.current.neutral100.value.toLong(),
    colorOverride: Color? = null,
    elevation: Float = 0f,
    shapeRadius: Float = 10f,
    tinted: Boolean = false,
    content: @Composable () -> Unit
) {
        // Built once so that the modifier and the final call share the same shape value.
        val shape = f_2.a(shapeRadius)
        // This always receives the raw color, even when colorOverride is set, so the two colours
        // can differ.
        val mod = y0_2.b(
            modifier,
            1f,
            color,
            shape
        )
        // A non-null colorOverride always wins; otherwise tinted uses color at 0.2f, and untinted
        // uses the Material colours' surface.
        val colorOverunwrapped =
            if (colorOverride == null) {
                if (tinted) v_2.b(
                    color,
                    0.2f
                ) else h1_2.a_5.current.surface.value.toLong()
            } else colorOverride.value.toLong()
        c1_2.a(
            mod,
            shape,
            colorOverunwrapped,
            null,
            elevation,
            content
        )
}
