package he

/** The shrunk name of [androidx.compose.ui.graphics.Brush]. */
typealias v0_2 = androidx.compose.ui.graphics.Brush
