package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The shrunk host of `CompositionLocalsKt`: `e_4` = [LocalDensity], `k_4` = [LocalLayoutDirection]. */
object q1_2 {
    @JvmField
    val e_4: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val k_4: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
