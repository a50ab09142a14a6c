package rc

/** The shrunk name of [androidx.compose.animation.AnimatedVisibilityScope]. */
typealias u_2 = androidx.compose.animation.AnimatedVisibilityScope
