package ui.font

/** The shrunk name of [androidx.compose.ui.text.font.FontWeight]. */
typealias z_2 = androidx.compose.ui.text.font.FontWeight
