package androidx.health.platform.client.proto

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * An R8 outline host: sequences that compiled composables share, each written out here as the
 * code it stands for.
 */
object z0_2 {
    /**
     * The prologue of an inlined Box: starts the Box group [boxKey], remembers its measure policy
     * and starts the layout group [layoutKey].
     */
    @JvmStatic
    fun f(
        composer: Composer,
        boxKey: Int,
        alignment: Alignment,
        propagateMinConstraints: Boolean,
        layoutComposer: Composer,
        layoutKey: Int
    ): MeasurePolicy {
        composer.startReplaceableGroup(boxKey)
        val measurePolicy = xc.h_2.c(alignment, propagateMinConstraints, composer)
        layoutComposer.startReplaceableGroup(layoutKey)
        return measurePolicy
    }

    /**
     * Ends four groups (a node group where the flag is set), then the restart group, whose scope
     * it returns.
     */
    @JvmStatic
    fun e(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): ScopeUpdateScope? {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
        return composer.endRestartGroup()
    }

    /** Linear interpolation as written out: ([end] - [start]) * [fraction] + [base]. */
    @JvmStatic
    fun a(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base
}
