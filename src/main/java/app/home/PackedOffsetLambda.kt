/*
 * Wraps a fixed IntOffset as a density-to-offset lambda that ignores the density.
 */
package app.home

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PackedOffsetLambda(
    val packed: IntOffset
) : (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset { return packed }
}
