/*
 * Layout callback that copies the measured size of the given LayoutCoordinates into a
 * MutableState, so readers of that state recompose.
 */
package r5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeStateUpdater(
private val state: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(c: LayoutCoordinates) {
        state.value = c.size
    }
}
