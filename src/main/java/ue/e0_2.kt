package ue

/** The shrunk name of [androidx.compose.ui.layout.MeasureResult]. */
typealias e0_2 = androidx.compose.ui.layout.MeasureResult
