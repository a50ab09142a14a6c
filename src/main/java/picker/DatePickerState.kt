package picker

/** material3's DatePickerState under the name the month-and-day picker dialog takes it by. */
typealias DatePickerState = androidx.compose.material3.DatePickerState
