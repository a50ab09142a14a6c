/*
 * Draws a horizontal dotted line across the full available width, painting the color only inside
 * the dots of HorizontalDottedShape.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalDottedLine(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    thickness: Dp = 1.dp,
    step: Dp = 6.dp,
) {
    // The height is the thickness, and step spans one dot plus its gap. With the defaults, the
    // dots are 1dp tall and about 3dp wide, placed about every 6dp.
    Spacer(
        modifier = modifier
            .height(thickness)
            .fillMaxWidth()
            .background(color, HorizontalDottedShape(step))
    )
}
