package app.dashboard

import androidx.compose.runtime.MutableIntState
import app.flow.ViewBindingUtils
import ue.PlacedCoordinates

private class PositionWidthReporter(
    private val positionReporter: MutableIntState,
) : (PlacedCoordinates) -> Unit {
    /**
     * Unpacks the width: a size of (1080 shl 32) or 200 gives 1080 after the shift.
     */
    override fun invoke(p1: PlacedCoordinates) {
        // the width is packed into the upper 32 bits of the size
        val widthPx = ViewBindingUtils.pxToDp((p1.measuredSize() shr 32).toInt())
        // The holder receives the value after pxToDp, not the raw shifted width.
        positionReporter.intValue = widthPx
    }
}
