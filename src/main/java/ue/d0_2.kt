package ue

/** The shrunk name of [androidx.compose.ui.layout.MeasurePolicy]. */
typealias d0_2 = androidx.compose.ui.layout.MeasurePolicy
