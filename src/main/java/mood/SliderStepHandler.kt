/*
 * Slider change callback that rounds the float to the nearest integer, so 2.6 becomes 3, and
 * stores it in shared int state.
 */
package mood

import androidx.compose.runtime.MutableIntState
import kotlin.math.roundToInt

class SliderStepHandler(private val valueHolder: MutableIntState) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        valueHolder.intValue = value.roundToInt()
    }

}
