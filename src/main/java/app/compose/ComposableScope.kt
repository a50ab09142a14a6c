package app.compose

/** The scope a destination's content runs in: [androidx.compose.animation.AnimatedContentScope]. */
typealias ComposableScope = androidx.compose.animation.AnimatedContentScope
