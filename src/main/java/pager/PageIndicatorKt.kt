/*
 * Draws one circular outlined dot per page in a centered row and fills only the dot whose index
 * equals selectedPage with the accent color. When the selection changes, the old and new dots fade
 * over a tween.
 */
package pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import id.AppColorSchemeLocal

@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    selectedPage: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // A pageCount of zero or less draws nothing, and a selectedPage outside 0 until pageCount
        // leaves every dot unfilled.
        repeat(pageCount) { iteration ->
            val color = if (selectedPage == iteration) AppColorSchemeLocal.current.accentColor else Color.Transparent

            // Each dot keeps its own animation, so a move from page 0 to 1 fades dot 0 out while
            // dot 1 fades in.
            val color_anim by animateColorAsState(
                targetValue = color,
                animationSpec = tween(),
                label = "color"
            )

            val shape = CircleShape
            // Padding comes before size, so each 10dp dot takes 30dp of row width, leaving 20dp
            // between neighbours.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clip(shape)
                    .background(
                        color = color_anim,
                        shape = shape
                    )
                    .border(
                        width = 1.dp,
                        color = AppColorSchemeLocal.current.accentColor,
                        shape = shape
                    )
                    .size(10.dp)
            )
        }
    }
}
