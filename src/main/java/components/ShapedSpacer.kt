/*
 * Spacer filled with a color clipped to a shape, 3dp wide by default. Its height is left to the
 * caller's modifier.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import id.c
import id.g
import id.h1_2
import id.l6_2

@Composable
fun ShapedSpacer(
    modifier: Modifier = Modifier,
    color: Color = h1_2.a_5.current.g(),
    width: Dp = 3.dp,
    shape: Shape = l6_2.a_5.current.c,
) {
    // Background comes before width in the chain, but it is drawn at the size the width step
    // measures, so the shape fills the whole spacer.
    Spacer(
        modifier = modifier
            .background(color = color, shape = shape)
            .width(width)
    )
}
