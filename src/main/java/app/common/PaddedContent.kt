/*
 * Hosts content on a Surface filled with the theme's background colour, inset left and right by
 * padding, 20 dp by default, with no vertical inset.
 */
package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PaddedContent(
    modifier: Modifier = Modifier,
    padding: Dp = 20.dp,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background
    ) {
        // The caller's modifier goes to the Surface, so this inset sits inside whatever size it
        // sets.
        Box(
            modifier = Modifier.padding(horizontal = padding)
        ) {
            content()
        }
    }
}
