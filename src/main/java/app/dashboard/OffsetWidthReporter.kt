package app.dashboard

import androidx.compose.runtime.MutableIntState
import app.flow.ViewBindingUtils
import ue.PlacedCoordinates

private class OffsetWidthReporter(
    private val positionReporter: MutableIntState,
) : (PlacedCoordinates) -> Unit {
    /**
     * A packed size of (720 shl 32) or 150 yields 720 after the shift.
     */
    override fun invoke(p1: PlacedCoordinates) {
        // the width is packed into the upper 32 bits of the size
        val widthPx = ViewBindingUtils.pxToDp((p1.measuredSize() shr 32).toInt())
        // The value passes through pxToDp before it reaches the holder.
        positionReporter.intValue = widthPx
    }
}
