package sc

/** The shrunk name of [androidx.compose.animation.core.TweenSpec]. */
typealias f1_2<T> = androidx.compose.animation.core.TweenSpec<T>
