package he

/** The shrunk name of [androidx.compose.ui.graphics.Canvas]. */
typealias w_2 = androidx.compose.ui.graphics.Canvas
