package graphics

/** Compose's one-colour brush. */
typealias SolidColor = androidx.compose.ui.graphics.SolidColor
