package graphics

/** Compose's Color, under the name the selection colours take it by. */
typealias ColorValue = androidx.compose.ui.graphics.Color
