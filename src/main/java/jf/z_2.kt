package jf

/** The shrunk name of [androidx.compose.ui.text.input.OffsetMapping]. */
typealias z_2 = androidx.compose.ui.text.input.OffsetMapping
