package picker

import ae.torvevik.pura.R
import androidx.compose.material3.DatePicker
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Calendar
import java.util.TimeZone
import androidx.compose.material3.DatePickerDialog as MaterialDatePickerDialog

/**
 * The month picker of the day details: while [show], a date picker over [yearRange] that starts at
 * [calendar], titled [yearMonthTextPrefix]; [pickUpMonth] hands the picked month (a calendar on its
 * first day) to [onDateSelected] and closes (nothing picked: it only closes), Cancel or a tap outside calls [onDismiss].
 */
@Composable
fun DatePickerDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    calendar: Calendar,
    yearMonthTextPrefix: String,
    yearRange: IntRange,
    pickUpMonth: String,
    onDateSelected: (Calendar) -> Unit,
) {
    if (!show) return
    val state = rememberDatePickerState(
        initialSelectedDateMillis = calendar.timeInMillis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET),
        yearRange = yearRange,
    )
    MaterialDatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val picked = state.selectedDateMillis?.let { millis ->
                    // The picker's date is a UTC midnight; its year and month name the local month.
                    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
                    Calendar.getInstance().apply {
                        clear()
                        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), 1)
                    }
                }
                onDismiss()
                picked?.let(onDateSelected)
            }) { Text(text = pickUpMonth) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.coreui_cancel)) } },
    ) {
        DatePicker(state = state, title = { Text(text = yearMonthTextPrefix) })
    }
}
