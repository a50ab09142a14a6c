/*
 * Turns horizontal drags into an offset stored in a shared MutableFloatState and into expand or
 * collapse callbacks. invoke runs inside a pointer-input scope and hands a fresh DragChangeHandler
 * to detectHorizontalDragGestures, which calls it for each drag step. The handler keeps no state
 * of its own, so the offset lives only in dragState.
 */
package app.velmemex.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

class DragGestureCoroutine(
    private val dragState: MutableFloatState,
    private val maxOffset: Float,
    private val onExpand: () -> Unit,
    private val onCollapse: () -> Unit,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        val dragHandler = DragChangeHandler(dragState, maxOffset, onExpand, onCollapse)
        scope.detectHorizontalDragGestures(onHorizontalDrag = dragHandler)
    }

    class DragChangeHandler(
        private val dragState: MutableFloatState,
        private val maxOffset: Float,
        private val onExpand: () -> Unit,
        private val onCollapse: () -> Unit,
    ) : Function2<PointerInputChange, Float, Unit> {

        /**
         * Example with maxOffset 20 and a stored 4: dragAmount -3 gives 7, which is consumed and
         * stored; -8 gives 12 and calls onExpand; +5 gives -1, clamped to 0, which calls
         * onCollapse. Neither callback path updates dragState.
         */
        override fun invoke(change: PointerInputChange, dragAmount: Float) {
            // New offset is the current one moved against the drag, kept within [0, maxOffset].
            val movedOffset = Offset(dragState.floatValue, 0.0f) + Offset(-dragAmount, 0.0f)
            val clampedOffset = Offset(movedOffset.x.coerceIn(0.0f, maxOffset), 0.0f)
            if (clampedOffset.x >= 10.0f) {
                onExpand.invoke()
            } else if (clampedOffset.x <= 0.0f) {
                onCollapse.invoke()
            } else {
                if (change.positionChange() != Offset.Zero) {
                    change.consume()
                }

                dragState.floatValue = clampedOffset.x
            }
        }
    }
}
