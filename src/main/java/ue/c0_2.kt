package ue

/** The shrunk name of [androidx.compose.ui.layout.Measurable]. */
typealias c0_2 = androidx.compose.ui.layout.Measurable
