/*
 * Clears the address selection, marks the picker confirmed and reports the Confirmed event to the
 * caller.
 */
package app.location.picker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import uistate.SheetEvent

private class SelectReasonAction(
    private val onReasonSelected: (LocationPickerState) -> Unit,
    private val indexState: MutableIntState,
    private val selectedState: MutableState<LocationPickerState>,
) : () -> Unit {
    override fun invoke() {
        // -1 means that no address is selected
        indexState.intValue = -1
        // State is set before the callback runs, so the callback already sees the confirmed state.
        selectedState.value = SheetEvent.Confirmed
        onReasonSelected(SheetEvent.Confirmed)
    }
}
