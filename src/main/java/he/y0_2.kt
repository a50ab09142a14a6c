package he

/** The shrunk name of [androidx.compose.ui.graphics.SolidColor]. */
typealias y0_2 = androidx.compose.ui.graphics.SolidColor
