package rc

/** [androidx.compose.animation.AnimatedVisibilityScope] under the package the password steps import it from. */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
