package medicalreports.ui

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import dates.DateFormatter

/**
 * Clears both flags, applies the selected start date to the reports state
 * (startDateInMills / startDate / startDateDisplay), and triggers a reload.
 */
internal class ApplyDateRangeAction(
    private val viewModel: MedicalReportViewModel,
    private val flag: MutableState<Boolean>,
    private val flag2: MutableState<Boolean>,
    private val dateRange: DatePickerState,
) : () -> Unit {
    /**
     * Both flags are cleared before the state update, even if the code below throws.
     */
    override fun invoke() {
        // Reset both visibility flags
        flag.value = false
        flag2.value = false
        // Update the reports state with the new start date
        val reportsState = viewModel.reportsState
        // Retries the swap against the latest state. The reload runs once, after the loop.
        while (true) {
            val current = reportsState.value
            // selectedMillis must be set: if it is null, !! throws NullPointerException. The raw
            // millis and both formatted dates come from this one selected value.
            val newMills = dateRange.selectedDateMillis!!
            val newStartDate = DateFormatter.toApiDate(dateRange.selectedDateMillis!!)
            val newStartDateDisplay = DateFormatter.toDisplayDate(dateRange.selectedDateMillis!!)
            if (reportsState.compareAndSet(
                    current,
                    current.copy(
                        startDate = newStartDate,
                        startDateDisplay = newStartDateDisplay,
                        startDateInMills = newMills,
                    ),
                )
            ) {
                break
            }
        }
        // Re-fetch reports with the updated start date
        viewModel.getMedicalReports()
    }
}
