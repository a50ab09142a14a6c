@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a4

import androidx.compose.runtime.updateChangedFlags

/**
 * A shrunk class that R8 merged from several libraries' statics: the runtime's
 * updateChangedFlags (restart lambdas) and the geometry's CornerRadius(x, y) in packed form.
 */
object a_2 {
    /** The runtime's updateChangedFlags: the $changed mask a restarted composable passes on. */
    @JvmStatic
    fun I(flags: Int): Int = updateChangedFlags(flags)

    /** CornerRadius(x, y) as its packed value: x in the upper 32 bits, y in the lower. */
    @JvmStatic
    fun f(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
