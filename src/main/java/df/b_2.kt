package df

/** The shrunk name of [androidx.compose.ui.text.AnnotatedString]. */
typealias b_2 = androidx.compose.ui.text.AnnotatedString
