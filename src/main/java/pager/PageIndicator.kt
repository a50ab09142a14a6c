/*
 * Draws a horizontal row of pager dots, one per page. The current page's dot changes color with an
 * animation. PageIndicator lays out count Indicator boxes and sends taps on any other dot to
 * onClick. Indicator only draws a shaped, colored box and animates its color.
 */
package pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    currentPage: Int = 0,
    size: Float = 4f,
    shape: Shape = CircleShape,
    selectedColor: Color = MaterialTheme.colorScheme.primary,
    unselectedColor: Color = MaterialTheme.colorScheme.outline,
    spacing: Float = 4f,
    onClick: (page: Int) -> Unit = {}
) {
    // Size and spacing are plain floats read as dp. For example, the defaults give 4dp dots with
    // 4dp gaps between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Pages are indexed from 0 to count minus one. A count of zero or less draws nothing. A
        // currentPage outside that range leaves every dot unselected.
        repeat(count) { loopPage ->

            val isSelected = loopPage == currentPage

            Indicator(
                modifier = Modifier.clickable {
                    // Taps on the dot that is already selected are ignored, so onClick fires only
                    // when the page would change.
                    if (loopPage != currentPage) {
                        onClick(loopPage)
                    }
                },
                isSelected = isSelected,
                size = size,
                shape = shape,
                selectedColor = selectedColor,
                unselectedColor = unselectedColor
            )

        }
    }
}

@Composable
fun Indicator(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    size: Float = 4f,
    shape: Shape = CircleShape,
    selectedColor: Color = MaterialTheme.colorScheme.primary,
    unselectedColor: Color = MaterialTheme.colorScheme.secondary
) {
    // Whenever isSelected flips, the color animates toward its new target. The old dot and the new
    // dot therefore fade at the same time.
    val color by animateColorAsState(
        if (isSelected) selectedColor else unselectedColor,
        label = "indicator selected color"
    )
    // Because size comes last, the box measures size dp on each side. The caller's clickable sits
    // before the clip, so the clip does not bound the tap ripple.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color, shape = shape)
            .size(size.dp)
    )
}
