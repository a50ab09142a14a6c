package ke

/** The shrunk name of [androidx.compose.ui.graphics.painter.BitmapPainter]. */
typealias a_2 = androidx.compose.ui.graphics.painter.BitmapPainter
