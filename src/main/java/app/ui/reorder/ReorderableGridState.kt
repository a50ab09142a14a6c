package app.ui.reorder

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toOffset

/**
 * Drag-to-reorder over a lazy grid whose movable items are keyed by a String (the home widgets'
 * ids): a drag that starts on one such item and is let go over another reports both keys to
 * [onMove]. [draggedKey] and [dragOffset] let the dragged item follow the pointer.
 */
class ReorderableGridState(
    val gridState: LazyGridState,
    private val onMove: (String, String) -> Unit,
) {
    var draggedKey by mutableStateOf<String?>(null)
        private set
    var dragOffset by mutableStateOf(Offset.Zero)
        private set
    private var startPosition = Offset.Zero

    /** The String key of the visible item under [position] (relative to the grid), or null. */
    fun keyAt(position: Offset): String? = gridState.layoutInfo.visibleItemsInfo.firstOrNull {
        contains(it.offset, it.size, position)
    }?.key as? String

    /** Begins a drag at [position]; returns the key of the item picked up, or null. */
    fun start(position: Offset): String? {
        startPosition = position
        dragOffset = Offset.Zero
        draggedKey = keyAt(position)
        return draggedKey
    }

    fun drag(amount: Offset) {
        if (draggedKey != null) dragOffset += amount
    }

    /** Ends the drag, reporting a move when it ends over another movable item. */
    fun end() {
        val from = draggedKey
        val to = keyAt(startPosition + dragOffset)
        cancel()
        if (from != null && to != null && to != from) onMove(from, to)
    }

    fun cancel() {
        draggedKey = null
        dragOffset = Offset.Zero
    }

    private fun contains(offset: IntOffset, size: IntSize, position: Offset): Boolean {
        val topLeft = offset.toOffset()
        return position.x >= topLeft.x && position.x < topLeft.x + size.width &&
            position.y >= topLeft.y && position.y < topLeft.y + size.height
    }
}

/** A [ReorderableGridState] over a remembered grid state; [onMove] is always the latest one. */
@Composable
fun rememberReorderableGridState(onMove: (String, String) -> Unit): ReorderableGridState {
    val gridState = rememberLazyGridState()
    val currentOnMove by rememberUpdatedState(onMove)
    return remember(gridState) { ReorderableGridState(gridState) { from, to -> currentOnMove(from, to) } }
}
