/*
 * Reports whether the list item at a given index is vertically centred in the viewport. It is used
 * as a derivedStateOf calculation, so it is recomputed when the list layout or the shared Dp
 * offset changes.
 */
package app.ui.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class CenteredItemCheck2(
    private val listState: LazyListState,
    private val index: Int,
    private val density: Density,
    private val offsetState: MutableState<Dp>
) : () -> Boolean {

    override fun invoke(): Boolean {
        val layoutInfo = listState.layoutInfo
        val item = layoutInfo.visibleItemsInfo.find { it.index == index }
        if (item != null) {
            val halfItem = item.size / 2
            val center = layoutInfo.viewportEndOffset / 2
            val targetCenter = item.offset + item.size / 2
            val target = with(density) { offsetState.value.roundToPx() }
            val offset = targetCenter + target / 2 - center
            // The item counts as centred when the adjusted distance is within plus or minus half
            // its size. For example, size 100, offset 250, viewport end 600 and a zero offset
            // state give 300 + 0 - 300 = 0, so it is centred.
            return !(-halfItem > offset || offset > halfItem)
        } else {
            // An item that is scrolled out of view never counts as centred.
            return false
        }
    }
}
