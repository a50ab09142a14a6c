@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a4

import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState

/**
 * A shrunk class that R8 merged from several libraries' statics: the runtime's
 * updateChangedFlags (restart lambdas), the geometry's CornerRadius(x, y) in packed form, and
 * kotlinx.coroutines' job-completion statics ([y], [H]).
 */
object a_2 {
    /** The runtime's updateChangedFlags: the $changed mask a restarted composable passes on. */
    @JvmStatic
    fun I(flags: Int): Int = updateChangedFlags(flags)

    /** CornerRadius(x, y) as its packed value: x in the upper 32 bits, y in the lower. */
    @JvmStatic
    fun f(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** kotlinx.coroutines' COMPLETING_WAITING_CHILDREN: a job's completion still waits for children. */
    @JvmField
    val y: Any = COMPLETING_WAITING_CHILDREN

    /** kotlinx.coroutines' unboxState: a job's final state as the value it completed with. */
    @JvmStatic
    fun H(state: Any?): Any? = state.unboxState()
}
