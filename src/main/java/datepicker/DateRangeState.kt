package datepicker

import androidx.compose.material3.DatePickerState

/** A date picker's state as the sick-leave filter reads it: the picked day in millis, if any. */
class DateRangeState(val pickerState: DatePickerState) {
    fun selectedDate(): Long? = pickerState.selectedDateMillis
}
