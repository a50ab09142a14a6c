/*
 * A callback that copies the color of each received ColorEnvelope into the held Compose state.
 */
package r5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import ue.ColorEnvelope

private class StateUpdater(
    val state: MutableState<Color>
) : (ColorEnvelope) -> Unit {
    override fun invoke(it: ColorEnvelope) {
        val color = it.color
        state.value = color
    }
}
