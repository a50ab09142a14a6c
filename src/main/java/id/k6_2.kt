package id

import androidx.compose.material.Shapes

/** Its getter under its shrunk name, read from its one use: c, the status chip's corners, the small shape. */
val Shapes.c: androidx.compose.foundation.shape.CornerBasedShape get() = small

/** b, the picker graph's bars: the shape between the small c and the large, the medium one. */
val Shapes.b: androidx.compose.foundation.shape.CornerBasedShape get() = medium
