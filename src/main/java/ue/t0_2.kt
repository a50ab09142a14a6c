package ue

/** The shrunk name of [androidx.compose.ui.layout.Placeable]. */
typealias t0_2 = androidx.compose.ui.layout.Placeable
