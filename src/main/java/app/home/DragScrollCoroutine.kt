/*
 * Scrolls the selection's lazy grid once by half the given pixel amount, suspending until that
 * scroll finishes.
 */
package app.home

import androidx.compose.foundation.gestures.scrollBy
import lazygrid.LazyGridSelection

class DragScrollCoroutine(
    private val selection: LazyGridSelection,
    private val scrollAmount: Int,
) {
    suspend fun run() {
        val gridState = selection.lazyGridState
        // Scroll by half of the overshoot
        val scrollMultiplier = 0.5f
        // For example, an overshoot of 40 scrolls by 20.
        val scrollDelta = scrollAmount.toFloat() * scrollMultiplier
        gridState.scrollBy(scrollDelta)
    }
}
