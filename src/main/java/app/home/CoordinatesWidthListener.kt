/*
 * Layout callback that reads the laid-out width, passes it through toWidth and stores the result
 * in a shared int state.
 */
package app.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import app.flow.toWidth

class CoordinatesWidthListener(
    private val widthSink: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val w = coordinates
            .size
            .width
            .toWidth()
        // Composables that read this state recompose when the stored value changes.
        widthSink.intValue = w
    }
}
