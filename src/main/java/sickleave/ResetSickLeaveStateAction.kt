/*
 * Clears both picker selection flags and copies the picker's selected date into the form's start
 * fields. Unlike the filter-apply action, it does not reload the list.
 */
package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel
import androidx.compose.runtime.MutableState
import datepicker.DateRangeState
import dateutil.DateUtils
import form.SickLeaveForm
import kotlinx.coroutines.flow.update

internal class ResetSickLeaveStateAction(
    private val model: SickLeavesViewModel,
    private val selectedStart: MutableState<Boolean>,
    private val selectedEnd: MutableState<Boolean>,
    private val datePickerState: DateRangeState,
) : () -> Unit {
    /**
     * Needs a selected date. If selectedDate() returns null, the !! throws and the form keeps its
     * old start values, although both flags were already cleared by then.
     */
    private fun SickLeaveForm.reset() =
        copy(
            startDate = DateUtils.formatDate(datePickerState.selectedDate()!!),
            startMillis = datePickerState.selectedDate()!!,
            startTimestamp = DateUtils.toMillis(datePickerState.selectedDate()!!),
        )

    override fun invoke() {
        selectedStart.value = false
        selectedEnd.value = false
        model.sickLeavesState.update { it.reset() }
    }
}
