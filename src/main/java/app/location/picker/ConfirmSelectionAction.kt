/*
 * Passes the picker state current at call time, not at construction, to the confirm callback.
 */
package app.location.picker

import androidx.compose.runtime.MutableState


private class ConfirmSelectionAction(
    private val selectedState: MutableState<LocationPickerState>,
    private val onConfirm: (LocationPickerState) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm(selectedState.value)
    }
}
