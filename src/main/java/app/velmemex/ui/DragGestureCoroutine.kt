package app.velmemex.ui

import app.util2.z_2
import androidx.activity.f0_2
import pd.d1_2
import re.d0_2
import re.v_2
import uc.o0_2
import uc.w_2
import uc.x_2

class DragGestureCoroutine(
    private val dragState: d1_2,
    private val maxOffset: Float,
    private val onExpand: () -> Unit,
    private val onCollapse: () -> Unit,
) : suspend (d0_2) -> Unit {

    /**
     * Builds a fresh handler on each call; it carries the same four constructor values.
     */
    override suspend fun invoke(scope: d0_2) {
        val dragHandler = DragChangeHandler(dragState, maxOffset, onExpand, onCollapse)
        o0_2.b(scope, x_2(null, uc.v_2.u, w_2.u, uc.u_2.u, dragHandler))
    }

    class DragChangeHandler(
        private val dragState: d1_2,
        private val maxOffset: Float,
        private val onExpand: () -> Unit,
        private val onCollapse: () -> Unit,
    ) : Function2<v_2, Float, Unit> {

        override fun invoke(change: v_2, dragAmount: Float) {
            // New offset is the current one moved against the drag, kept within [0, maxOffset].
            val movedOffset = ge.c_2.f(z_2.a(dragState.floatValue, 0.0f), z_2.a(-dragAmount, 0.0f))
            val clampedOffset = z_2.a(p00.m_2.M(ge.c_2.c(movedOffset), 0.0f, maxOffset), 0.0f)
            // The expand threshold is a fixed 10, independent of maxOffset. Every drag event at or
            // above it calls onExpand again, and that offset is not stored.
            if (ge.c_2.c(clampedOffset) >= 10.0f) {
                onExpand.invoke()
            } else if (ge.c_2.c(clampedOffset) <= 0.0f) {
                onCollapse.invoke()
            } else {
                // Only offsets strictly between 0 and 10 get here, so only they update dragState.
                if (!ge.c_2.a(f0_2.l(change, false), ge.c_2.b)) {
                    change.a()
                }

                dragState.floatValue = ge.c_2.c(clampedOffset)
            }
        }
    }
}
