package df

/** The shrunk name of [androidx.compose.ui.text.TextStyle]. */
typealias b0_2 = androidx.compose.ui.text.TextStyle
