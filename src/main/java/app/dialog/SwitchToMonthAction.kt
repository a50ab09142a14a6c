/*
 * Sets the picker's display mode to MONTH, skipping the write when it already is.
 */
package app.dialog

import androidx.compose.runtime.MutableState

class SwitchToMonthAction(
    private val modeState: MutableState<DisplayMode>,
) : () -> Unit {
    override fun invoke() {
        if (modeState.value != DisplayMode.MONTH) {
            modeState.value = DisplayMode.MONTH
        }
    }
}
