package nd

/*
 * nd is androidx.compose.material3 under its shrunk name: the types the code names here are
 * material3's own classes.
 */

typealias DatePickerState = androidx.compose.material3.DatePickerState

/** The date picker's state, as the sign-up date dialog holds it. */
typealias s3_2 = androidx.compose.material3.DatePickerState

/** The date picker's state, as the history filter's date actions read it. */
typealias DateSelectionState = androidx.compose.material3.DatePickerState
