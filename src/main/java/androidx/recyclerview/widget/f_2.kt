package androidx.recyclerview.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** An R8 outline host: the prologue of an inlined Box, as [androidx.health.platform.client.proto.z0_2.f]. */
object f_2 {
    @JvmStatic
    fun k(
        composer: Composer,
        boxKey: Int,
        alignment: Alignment,
        propagateMinConstraints: Boolean,
        layoutComposer: Composer,
        layoutKey: Int
    ): MeasurePolicy = androidx.health.platform.client.proto.z0_2.f(
        composer, boxKey, alignment, propagateMinConstraints, layoutComposer, layoutKey
    )
}
