package app.ui.reorder

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Long-press-and-drag reordering for the grid of [state]: [draggedItem] holds the key of the item
 * being dragged (null when none); a drag past the grid's top or bottom edge scrolls it in [scope].
 */
suspend fun PointerInputScope.detectReorderGestures(
    state: ReorderableGridState,
    draggedItem: MutableState<Any?>,
    scope: CoroutineScope,
) {
    detectDragGesturesAfterLongPress(
        onDragStart = { position -> draggedItem.value = state.start(position) },
        onDrag = { change, amount ->
            change.consume()
            state.drag(amount)
            val y = change.position.y
            if (y < 0f || y > size.height) {
                scope.launch { state.gridState.scrollBy(amount.y) }
            }
        },
        onDragEnd = {
            state.end()
            draggedItem.value = null
        },
        onDragCancel = {
            state.cancel()
            draggedItem.value = null
        },
    )
}
