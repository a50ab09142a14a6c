/*
 * Wraps any content in a Box with a rounded border; the radius and border width are plain floats
 * converted to dp.
 */
package app.ui.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import id.g

/**
 * The default border color is read from MaterialTheme.colors at composition, so it follows the
 * active theme.
 */
@Composable
public fun BackgroundBox(
    modifier: Modifier = Modifier,
    radius: Float = 10f,
    borderWidth: Float = 1f,
    color: Color = MaterialTheme.colors.g(),
    content: @Composable () -> Unit,
) {
    // Rounded border around the content
    Box(modifier.border(borderWidth.dp, color, RoundedCornerShape(radius.dp))) {
        content()
    }
}
