package he

/** The shrunk name of [androidx.compose.ui.graphics.ImageBitmap]. */
typealias h0_2 = androidx.compose.ui.graphics.ImageBitmap
