/*
 * Sets the given calendar panel flag to false each time it is invoked.
 */
package sickleave

import androidx.compose.runtime.MutableState

internal class ClearPanelFlag(private val calendarPanel: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        calendarPanel.value = false
    }
}
