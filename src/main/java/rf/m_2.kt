package rf

/** androidx.compose.ui.unit.IntSize under its shrunk name. */
typealias m_2 = androidx.compose.ui.unit.IntSize
