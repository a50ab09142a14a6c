/*
 * Draws a Material Divider whose defaults match Material's own: onSurface at 12% alpha, 1dp thick.
 */
package id

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The line between rows of a list: a Material Divider. */
@Composable
fun RowDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
) {
    // No start indent is passed, so the line begins at the start of the modifier's bounds.
    androidx.compose.material.Divider(modifier = modifier, color = color, thickness = thickness)
}
