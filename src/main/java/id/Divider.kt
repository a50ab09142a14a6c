/*
 * Material Divider whose default colour is the theme's onSurface at 12% alpha, read when called.
 */
package id

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Material Divider, as the screens of this package call it. */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    // Arguments go positionally, so their order must match Material's parameters.
    androidx.compose.material.Divider(modifier, color, thickness, startIndent)
}
