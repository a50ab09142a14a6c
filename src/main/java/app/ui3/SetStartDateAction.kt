package app.ui3

import ae.torvevik.zennomex.ui.screen.prescription_history.sheet.HistoryFilterViewModel
import androidx.compose.material3.DatePickerState
import app.util3.CommonHelpers
import androidx.compose.runtime.MutableState

/** Stable lambda for selecting the start date from the date picker. */
internal class SetStartDateAction(
    val model: HistoryFilterViewModel,
    val expanded: MutableState<Boolean>,
    val filterState: DatePickerState
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        val state = model.filterState
        // retry until the state is replaced without a concurrent change
        do {
            val current = state.value
            // With no date selected the dropdown closes and the filter stays as it was.
            val startDateInMills = filterState.selectedDateMillis ?: return
            val updated = current.copy(
                startDate = CommonHelpers.formatMillisDate(startDateInMills),
                startDateInMills = startDateInMills
            )
        } while (!state.compareAndSet(current, updated))
    }
}
