package rc

/** The shrunk name of the scope a destination's transitions are built in: [androidx.compose.animation.AnimatedContentTransitionScope] over back stack entries. */
typealias o_2 = androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>
