package unnamed

import androidx.compose.runtime.Composer

/** An R8 outline host: the tail of an inlined Box, Column or Row. */
object d_2 {
    /** Ends four groups in turn, a node group where the flag is set. */
    @JvmStatic
    fun e(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
