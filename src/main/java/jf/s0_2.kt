package jf

/** The shrunk name of [androidx.compose.ui.text.input.VisualTransformation]. */
typealias s0_2 = androidx.compose.ui.text.input.VisualTransformation
