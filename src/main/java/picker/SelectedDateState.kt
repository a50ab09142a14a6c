package picker

/** material3's DatePickerState under the name the medical reports' date action uses. */
typealias SelectedDateState = androidx.compose.material3.DatePickerState
