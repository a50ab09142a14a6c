/*
 * Returns the same fixed pixel offset for any density, because the density argument is ignored.
 */
package app.home

import app.unit.PixelDensity
import app.unit.PixelOffset

internal class PixelOffsetMapper(private val offsetPx: Long) : (PixelDensity) -> PixelOffset {
    override fun invoke(density: PixelDensity): PixelOffset = PixelOffset(offsetPx)
}
