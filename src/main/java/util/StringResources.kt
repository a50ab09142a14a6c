package util

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.geometry.Offset

/** Lookups on the home's widget grid for its drag gestures. */
object StringResources {
    /** The visible item of [state] whose bounds hold [offset] (relative to the grid), or null. */
    fun findItemAt(state: LazyGridState, offset: Offset): LazyGridItemInfo? =
        state.layoutInfo.visibleItemsInfo.firstOrNull {
            offset.x.toInt() in it.offset.x until it.offset.x + it.size.width &&
                offset.y.toInt() in it.offset.y until it.offset.y + it.size.height
        }
}
