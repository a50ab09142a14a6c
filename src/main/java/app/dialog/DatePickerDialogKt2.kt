/*
 * Opens the month-and-year picker dialog and supplies its shared state: a saveable display mode
 * starting at YEAR, and a remembered (month, year) pair seeded from calendar or the current date.
 * It resolves the year range, rebuilds a Calendar for the pair on each recomposition, and hands
 * everything to DatePickerContent inside the app theme. SelectableDateText renders one clickable
 * entry whose text and size follow the same two states, and formatDate formats the labels.
 */
package app.dialog

import android.icu.text.SimpleDateFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.common.noRippleClickable
import app.ui.theme.AppTheme
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun DatePickerDialog(
    visible: Boolean = false,
    onDismissRequest: () -> Unit,
    calendar: Calendar? = null,

    confirmText: String ,
    yearRange: IntRange? = null,
    initialMonth: Int = 0,
    initialYear: Int = Calendar.getInstance().get(Calendar.MONTH),
    selectedDateText: String? = null,

    onConfirmButton: (Calendar) -> Unit
) {


    // Returning before any state is remembered discards that state while the dialog is hidden, so
    // each reopening starts again from calendar.
    if( ! visible )
        return

    val displayMode = rememberSaveable(init = YearStateFactory)

    // The pair is (zero-based month, year). It is remembered without keys, so a new calendar
    // argument does not reset it while the dialog stays shown.
    val monthYear = remember {
        val cal = Pair(
            (calendar ?: Calendar.getInstance()).get(Calendar.MONTH),
            (calendar ?: Calendar.getInstance()).get(Calendar.YEAR)
        )
        mutableStateOf(cal)
    }

    // The default range is the selected year and the five before it, six entries in all. It is
    // computed once from the initial selection.
    val defaultRange = remember {
        (monthYear.value.second - 5 )..
                monthYear.value.second
    }
    // A caller-supplied yearRange wins; with 2024 selected and none given, the range is
    // 2019..2024.
    val value = yearRange ?: defaultRange

    // Only year and month come from the pair; day and time are those of the current moment.
    val date = Calendar.getInstance().apply {
        this.set(Calendar.YEAR, monthYear.value.second)
        this.set(Calendar.MONTH, monthYear.value.first)
    }

    AppTheme {
        Dialog(onDismissRequest = onDismissRequest) {
            DatePickerContent(
                initialMonth, initialYear,  displayMode,monthYear,
                selectedDateText,
                confirmText,
                date ,
                onDismissRequest,
                value,
                onConfirmButton
            )
        }
    }

}

@Composable
fun SelectableDateText(
    state: MutableState<DisplayMode>,
    state1: MutableState<Pair<Int, Int>>,
    yearRange: IntRange,
    initialMonth: Int,
    initialYear: Int
) {
    // Picking an entry stores its month or year in the selected pair
    val modifier = Modifier.noRippleClickable(PickerDragAction(initialMonth, initialYear, state, state1, yearRange))

    val displayMode = state.value
    val selected = yearRange.first == state1.value.second
    val value = yearRange.last
    // In year mode the entry shows yearRange.last minus initialMonth, so 2024 - 2 gives 2022.
    val day = (value - initialMonth).toString()

    val monthDate = if (displayMode != DisplayMode.MONTH) day
    else {
        val cal = Calendar.getInstance()

        if (initialYear != 0 && selected)
            // When initialYear is non-zero and the range starts at the chosen year, months are
            // shifted by initialYear, so 0 + 3 gives April.
            cal.set(Calendar.MONTH, initialMonth + initialYear)
        else
            cal.set(Calendar.MONTH, initialMonth)

        formatDate(cal.time, "MMMM")
    }

    val baseStyle = MaterialTheme.typography.displaySmall

    // selectedIndex uses the same offset units as initialMonth and undoes the shift above, so the
    // comparison below enlarges only the entry matching the selection; in YEAR mode, 2024 - 2022
    // gives 2.
    val selectedIndex = when (state.value) {
        DisplayMode.YEAR -> value - state1.value.second
        DisplayMode.MONTH ->
            if (initialYear != 0 && yearRange.first == state1.value.second)
                state1.value.first - initialYear
            else
                state1.value.first
    }

    val childStyle = if (initialMonth == selectedIndex)
        MaterialTheme.typography.displayMedium
    else
        MaterialTheme.typography.displaySmall

    // Only the size animates between the two styles; the float is turned back into sp.
    val fontSize by animateFloatAsState(
        childStyle.fontSize.value,
        label = "selected date font size"
    )

    Text(
        monthDate,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = baseStyle.copy(fontSize = fontSize.sp)
    )
}

/**
 * Creates a formatter on each call, using the device's default locale.
 */
fun formatDate(date: Date, pattern: String): String {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dateFormat.format(date)
}
