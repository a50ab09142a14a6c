/*
 * Confirm handler for the date-of-birth picker: it closes the picker, then either writes the
 * selected date into the sign-up uiState or clears the field when the selection is rejected.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import d10.formatDate
import kotlinx.coroutines.flow.update
import java.util.Calendar
import java.util.TimeZone

class DateOfBirthChangedAction(
    private val datePicker: DatePickerState,
    private val viewModel: SignUpViewModel,
    private val showDatePickerState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The picker is closed first, so it hides even when the date is rejected.
        showDatePickerState.value = false
        val selectedDate = datePicker.selectedDateMillis
        // Dates before 1930 and an empty selection are rejected. The year is read in UTC, the zone
        // the picker uses.
        val isDateValid =
            selectedDate?.let { Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
                timeInMillis = it
                this[Calendar.YEAR] >= 1930
            } } ?: false

        viewModel.uiState.update {
            // dobInMills is set only for a valid date; a rejected pick blanks the text but leaves
            // the previous millis and the error flag as they were.
            if (isDateValid) it.copy(
                dob = it.dob.copy(value = selectedDate.formatDate(), isError = false),
                dobInMills = selectedDate!!
            ) else it.copy(
                dob = it.dob.copy(value = "")
            )
        }
    }
}
