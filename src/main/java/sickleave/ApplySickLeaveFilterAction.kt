/*
 * Confirms the end of a date filter. It clears both picker selection flags and copies the picker's
 * selected date into the form's end fields. It then reloads the sick-leave list in the view
 * model's scope.
 */
package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import datepicker.DateRangeState
import dateutil.DateUtils
import form.SickLeaveForm
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ApplySickLeaveFilterAction(
    private val model: SickLeavesViewModel,
    private val selectedStart: MutableState<Boolean>,
    private val selectedEnd: MutableState<Boolean>,
    private val datePickerState: DateRangeState,
) : () -> Unit {
    /**
     * Needs a date selected in the picker; if selectedDate() returns null, the !! throws inside
     * update and the form stays unchanged.
     */
    private fun SickLeaveForm.apply() =
        copy(
            endDate = DateUtils.formatDate(datePickerState.selectedDate()!!),
            endMillis = datePickerState.selectedDate()!!,
            endTimestamp = DateUtils.toMillis(datePickerState.selectedDate()!!),
        )

    override fun invoke() {
        selectedStart.value = false
        selectedEnd.value = false
        model.sickLeavesState.update { it.apply() }

        // The launch comes after the update, so loadSickLeaves reads the new end date from
        // sickLeavesState.
        model.viewModelScope.launch {
            model.loadSickLeaves()
        }
    }
}
