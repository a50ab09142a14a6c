package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import util.AddressParser
import java.util.Calendar
import java.util.TimeZone

/**
 * Confirm button of the date picker dialog: closes the dialog and stores the
 * picked date when its year is 1930 or later.
 */
@Composable
fun DatePickerDialogContent(
    viewModel: EditProfileViewModel,
    datePickerState: DatePickerState,
    dialogState: MutableState<Boolean>,
) {
    // The dialog closes on every confirm. A missing date or a year before 1930 leaves dob and
    // dobInMills unchanged.
    TextButton(
        onClick = {
            dialogState.value = false
            val t = datePickerState.selectedDateMillis
            if (t != null) {
                // The year is read from the picked millis in UTC, the zone the picker uses.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    timeInMillis = t
                }
                val minYear = 1930
                val selectedYear = calendar.get(Calendar.YEAR)
                if (selectedYear >= minYear) {
                    viewModel.uiState.update {
                        // Stores the formatted text, clearing its error flag, and keeps
                        // the raw millis in dobInMills.
                        it.copy(
                            dob = it.dob.copy(value = AddressParser.formatDate(t), isError = false),
                            dobInMills = t
                        )
                    }
                }
            }
        },
        content = EditProfileComposables.confirmButtonContent,
    )
}
