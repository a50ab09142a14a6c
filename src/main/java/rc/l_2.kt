package rc

/** The shrunk name of [androidx.compose.animation.AnimatedContentScope]. */
typealias l_2 = androidx.compose.animation.AnimatedContentScope
