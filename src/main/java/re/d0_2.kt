package re

/** The shrunk name of [androidx.compose.ui.input.pointer.PointerInputChange]. */
typealias d0_2 = androidx.compose.ui.input.pointer.PointerInputChange
