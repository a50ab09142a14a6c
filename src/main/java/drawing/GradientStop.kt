package drawing

/** A border of a width and a brush: Compose's BorderStroke. */
typealias GradientStop = androidx.compose.foundation.BorderStroke
