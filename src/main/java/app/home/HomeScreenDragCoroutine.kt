/*
 * Drives long-press drag reordering on a lazy grid. A long press selects the draggable item under
 * the pointer. Each drag step moves the shared offset and may retarget the selected index. Release
 * or cancel resets the selection. All four handlers share one LazyGridSelection, whose state
 * carries the drag between callbacks. Drag steps can also launch auto-scroll jobs in the given
 * scope, with the MutableState holding the latest job.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import lazygrid.LazyGridSelection
import util.StringResources
import kotlin.math.roundToInt

class HomeScreenDragCoroutine(
    private val selection: LazyGridSelection,
    private val scrollJobState: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
) {
    suspend fun run(pointerScope: PointerInputScope) {
        pointerScope.detectDragGesturesAfterLongPress(
            onDragStart = DragStartHandler(selection),
            onDragEnd = DragEndHandler(selection),
            onDragCancel = DragCancelHandler(selection),
            onDrag = DragChangeHandler(selection, pointerScope, scrollJobState, coroutineScope),
        )
    }

    class DragStartHandler(
        private val selection: LazyGridSelection,
    ) : (Offset) -> Unit {
        override fun invoke(offset: Offset) {
            val item = StringResources.findItemAt(selection.lazyGridState, offset)
            // Only items whose key passes DragKeyPredicate start a drag. Otherwise nothing is
            // selected here.
            if (item != null && DragKeyPredicate(item)) {
                selection.selectedIndexState.value = item.index
                selection.selectedItemState.value = item
            }
        }
    }

    class DragEndHandler(
        private val selection: LazyGridSelection,
    ) : () -> Unit {
        override fun invoke() {
            // Ending a drag resets the selection just as cancelling does.
            selection.reset()
        }
    }

    class DragCancelHandler(
        private val selection: LazyGridSelection,
    ) : () -> Unit {
        override fun invoke() {
            selection.reset()
        }
    }

    class DragChangeHandler(
        private val selection: LazyGridSelection,
        private val pointerScope: PointerInputScope,
        private val scrollJobState: MutableState<Job?>,
        private val coroutineScope: CoroutineScope,
    ) : (PointerInputChange, Offset) -> Unit {
        override fun invoke(change: PointerInputChange, offset: Offset) {
            change.consume()
            val currentOffset = selection.offset
            // The offset is this step's delta, so it is rounded and accumulated. For example,
            // deltas (0.4, 3.6) then (0.4, 2.6) add (0, 4) then (0, 3).
            val dragDelta = IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
            selection.offsetState.value = currentOffset + dragDelta
            val gridState = selection.lazyGridState
            val hoveredItem = StringResources.findItemAt(gridState, change.position)
            val draggedKey = selection.selectedItem?.key
            val hoveredKey = hoveredItem?.key
            // Move the dragged item onto the item under the pointer
            if (hoveredItem != null && hoveredKey != null && draggedKey != null && hoveredKey != draggedKey &&
                selection.matchPredicate?.invoke(draggedKey, hoveredKey) == true
            ) {
                selection.selectedIndexState.value = hoveredItem.index
            }
            // While a scroll job is active, overshoot is not rechecked, so at most one scroll runs
            // at a time.
            if (scrollJobState.value?.isActive != true) {
                // Distance by which the dragged item overshoots the viewport in the drag direction
                val draggedItem = selection.selectedItemState.value
                val overscroll = if (draggedItem != null) {
                    // Edges are the item's layout y plus the accumulated drag y. For example, an
                    // item at 900 with height 200, dragged by +100, ends at 1200, which is 200
                    // past a viewport end of 1000.
                    val startOffset = draggedItem.offset.y + selection.offset.y
                    val endOffset = (draggedItem.offset + IntOffset(draggedItem.size.width, draggedItem.size.height)).y +
                        selection.offset.y
                    when {
                        // Downward drags check only the bottom edge and upward drags only the top
                        // edge. A zero drag, or no overshoot, gives 0.
                        selection.offset.y > 0 ->
                            (endOffset - gridState.layoutInfo.viewportEndOffset).takeIf { it > 0 }
                        selection.offset.y < 0 ->
                            (startOffset - gridState.layoutInfo.viewportStartOffset).takeIf { it < 0 }
                        else -> null
                    } ?: 0
                } else {
                    0
                }
                val scrollAmount = overscroll.takeIf { it != 0 }
                if (scrollAmount != null) {
                    // The 200 px overshoot becomes a 100 px scroll. Storing the job makes later
                    // steps wait for it.
                    scrollJobState.value = coroutineScope.launch {
                        DragScrollCoroutine(selection, scrollAmount).run()
                    }
                } else {
                    scrollJobState.value?.cancel()
                }
            }
        }
    }
}
