package ed

/** [androidx.compose.ui.graphics.Shape] under the package the search bar imports it from. */
typealias Shape = androidx.compose.ui.graphics.Shape
