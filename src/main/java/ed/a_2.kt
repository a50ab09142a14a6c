package ed

/** The shrunk name of [androidx.compose.foundation.shape.CornerBasedShape], the buttons' shape type. */
typealias a_2 = androidx.compose.foundation.shape.CornerBasedShape
