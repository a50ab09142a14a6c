/*
 * Forwards its modifier, f_2.a(cornerRadius), colour, a null, elevation and content, in that
 * order, to c1_2.a; every parameter except content has a default.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ed.f_2
import id.c1_2
import id.g
import id.h1_2

@Composable
fun Card(
    modifier: Modifier = Modifier,
    elevation: Float = 0f,
    cornerRadius: Float = 10f,
    color: Color = h1_2.a_5.current.g(),
    content: @Composable () -> Unit
) {
    c1_2.a(
        modifier,
        f_2.a(
            cornerRadius
        ),
        color,
        null,
        elevation,
        content
    )
}
