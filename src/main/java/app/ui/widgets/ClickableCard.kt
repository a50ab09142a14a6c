/*
 * Draws a clickable card of fixed 170.dp width with a white surface and a border in the caller's
 * color, and centers the caller's content in a Box that reuses the same modifier.
 */
package app.ui.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = EmptyClickAction,
    backgroundColor: Color = Color.LightGray,
    elevation: Float = 1f,
    padding : Float =  0f,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    content: @Composable () -> Unit
) {
    // The parameters map in an unexpected way: elevation sets the border width and backgroundColor
    // sets the border color, while padding sets the card's shadow elevation. For example,
    // elevation = 2f gives a 2.dp border.
    Card(
        modifier = modifier
            .width(170.dp)
            .border(elevation.dp, backgroundColor, shape)
            .clickable(onClick = onClick),
        backgroundColor = Color.White,
        content = {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        },
        elevation = padding.dp,
        shape = shape
    )
}
