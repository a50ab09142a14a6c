package ue

/** The shrunk name of [androidx.compose.ui.layout.LayoutCoordinates]. */
typealias o_2 = androidx.compose.ui.layout.LayoutCoordinates
