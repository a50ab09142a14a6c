package rf

/** The shrunk name of [androidx.compose.ui.unit.LayoutDirection]. */
typealias n_2 = androidx.compose.ui.unit.LayoutDirection
