package ke

/** The shrunk name of [androidx.compose.ui.graphics.painter.ColorPainter]. */
typealias b_2 = androidx.compose.ui.graphics.painter.ColorPainter
