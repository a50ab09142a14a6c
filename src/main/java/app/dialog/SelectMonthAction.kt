package app.dialog

import androidx.compose.runtime.MutableState

/**
 * Click handler for the month label.
 */
class SelectMonthAction(
    @JvmField val displayMode: MutableState<DisplayMode>
) : () -> Unit {
    override fun invoke() {
        // Writes only when the mode differs, so tapping MONTH again changes nothing.
        if (displayMode.value != DisplayMode.MONTH) displayMode.value = DisplayMode.MONTH
    }
}
