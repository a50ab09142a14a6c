package com.belrozo.videobox

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * An R8 outline host: sequences that compiled code shares, each written out here as the code it
 * stands for.
 */
object m_2 {
    /**
     * Sets the measure policy and the composition locals on the node being emitted, then tells
     * whether that node is new.
     */
    @JvmStatic
    fun <T, P, L> f(
        composer: Composer,
        measurePolicy: P,
        setMeasurePolicy: T.(P) -> Unit,
        localsComposer: Composer,
        locals: L,
        setLocals: T.(L) -> Unit
    ): Boolean {
        Updater<T>(composer).set(measurePolicy, setMeasurePolicy)
        Updater<T>(localsComposer).set(locals, setLocals)
        return localsComposer.inserting
    }

    /** String.format with the first [count] of [args]. */
    @JvmStatic
    fun c(args: Array<Any?>, count: Int, format: String, message: String): String =
        String.format(format, *args.copyOf(count))
}
