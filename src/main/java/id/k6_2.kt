package id

/** androidx.compose.material.Shapes under its shrunk name. */
typealias k6_2 = androidx.compose.material.Shapes

/** Its getter under its shrunk name, read from its one use: c, the status chip's corners, the small shape. */
val k6_2.c: androidx.compose.foundation.shape.CornerBasedShape get() = small

/** b, the picker graph's bars: the shape between the small c and the large, the medium one. */
val k6_2.b: androidx.compose.foundation.shape.CornerBasedShape get() = medium
