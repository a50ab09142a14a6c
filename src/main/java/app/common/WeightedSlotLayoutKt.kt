/*
 * Lays out up to four optional slots in a clickable row. The first and fourth slots take their
 * natural width at the ends. The weighted middle column fills the leftover width and stacks the
 * second slot above the third with a spacer between them.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import modifiers.clickableArea

@Composable
fun WeightedSlotContent(
    modifier: Modifier = Modifier,
    firstSlot: @Composable (() -> Unit)? = null,
    secondSlot: @Composable (() -> Unit)? = null,
    thirdSlot: @Composable (() -> Unit)? = null,
    fourthSlot: @Composable (() -> Unit)? = null,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    spacing: Dp = 0.dp,
    onClick:(() -> Unit)? = null,
) {

    // The 16dp gap applies only between children that are actually emitted. The spacing parameter
    // affects only the vertical gap in the column.
    Row(
        modifier = modifier.clickableArea {
            // The click modifier is always attached, and a null onClick makes the tap do nothing.
            onClick?.invoke()
        },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = alignment,

    ) {
        firstSlot?.invoke()

        // Middle column takes the remaining width
        Column(
            modifier = Modifier.weight(1f)
        ) {
            secondSlot?.invoke()

            // The spacer is added even when the second or third slot is null, so the gap still
            // appears.
            Spacer(modifier = Modifier.height(spacing))

            thirdSlot?.invoke()
        }

        fourthSlot?.invoke()
    }
}
