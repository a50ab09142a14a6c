package ke

/** androidx.compose.ui.graphics.painter.Painter under its shrunk name. */
typealias c_2 = androidx.compose.ui.graphics.painter.Painter
