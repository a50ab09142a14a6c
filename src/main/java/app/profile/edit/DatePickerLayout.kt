/*
 * Shows a Material3 DatePicker bound to the caller's state, so the date picked here is what the
 * confirm button later reads from the same DatePickerState. Most text, header and selected-item
 * colours are set to LocalState.HeaderContent. The remaining colour slots take values from
 * colorScheme through a(), d() and g(). Any colour slot not named here keeps its
 * DatePickerDefaults value.
 */
package app.profile.edit

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import id.h1_2
import theme.LocalState
import id.a
import id.d
import id.g

/**
 * Date picker styled with the app colours.
 *
 * @param datePickerState Compose [DatePickerState] controlling the selected date
 */
@Composable
fun DatePickerLayout(datePickerState: DatePickerState) {
    // Read through .current on each composition. d() fills the disabled year, disabled selected
    // year and disabled day slots. g() fills the selected content slots and the disabled selected
    // day.
    val colorScheme = h1_2.a_5.current

    // The date text field overrides only its focused border, focused label, cursor and focused
    // text colours. Its other colours stay at the OutlinedTextFieldDefaults values.
    DatePicker(
        state = datePickerState, colors = DatePickerDefaults.colors(
            containerColor = colorScheme.a(),
            titleContentColor = LocalState.HeaderContent,
            headlineContentColor = LocalState.HeaderContent,
            navigationContentColor = LocalState.HeaderContent,
            yearContentColor = LocalState.HeaderContent,
            disabledYearContentColor = colorScheme.d(),
            currentYearContentColor = LocalState.HeaderContent,
            selectedYearContentColor = colorScheme.g(),
            disabledSelectedYearContentColor = colorScheme.d(),
            selectedYearContainerColor = LocalState.HeaderContent,
            disabledDayContentColor = colorScheme.d(),
            selectedDayContentColor = colorScheme.g(),
            disabledSelectedDayContentColor = colorScheme.g(),
            selectedDayContainerColor = LocalState.HeaderContent,
            dateTextFieldColors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = LocalState.HeaderContent,
                focusedLabelColor = LocalState.HeaderContent,
                cursorColor = LocalState.HeaderContent,
                focusedTextColor = LocalState.HeaderContent,
            ),
        )
    )
}
