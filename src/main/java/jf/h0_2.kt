package jf

/** The shrunk name of [androidx.compose.ui.text.input.TextFieldValue]. */
typealias h0_2 = androidx.compose.ui.text.input.TextFieldValue
