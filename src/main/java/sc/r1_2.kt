package sc

/** The shrunk name of [androidx.compose.animation.core.VectorizedAnimationSpec]. */
typealias r1_2<V> = androidx.compose.animation.core.VectorizedAnimationSpec<V>
