/*
 * Reports whether a given list item is laid out and its center, shifted by half of a distance,
 * falls within half the item's size of the viewport midpoint.
 */
package app.ui.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class CenteredItemCheck(
    private val state: LazyListState,
    private val targetIndex: Int,
    private val density: Density,
    private val distance: Dp
) : () -> Boolean {
    override fun invoke(): Boolean {
        val itemInfo = state.layoutInfo.visibleItemsInfo
            .firstOrNull { it.index == targetIndex }
            ?: return false

        val boxCenter = state.layoutInfo.viewportEndOffset / 2
        val itemCenter = itemInfo.offset + itemInfo.size / 2

        val threshold = with(density) { distance.roundToPx() }

        // Example: viewport end 1000 gives center 500; item at offset 400 with size 100 has center
        // 450; a threshold of 40px gives 450-500+20=-30, which is inside -50..50, so the check is
        // true.
        val deltaFromCenter = itemCenter - boxCenter + threshold / 2
        val halfItem = itemInfo.size / 2

        return deltaFromCenter in -halfItem..halfItem
    }
}
