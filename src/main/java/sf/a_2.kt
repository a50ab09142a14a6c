package sf

/** The shrunk name of [androidx.compose.ui.unit.fontscaling.FontScaleConverter]. */
typealias a_2 = androidx.compose.ui.unit.fontscaling.FontScaleConverter
