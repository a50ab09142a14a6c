package he

/** The shrunk name of [androidx.compose.ui.graphics.Shape], as the text field's background shape. */
typealias v0_2 = androidx.compose.ui.graphics.Shape
