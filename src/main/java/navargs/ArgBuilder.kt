package navargs

/** The block a destination sets one argument's default and type in: [androidx.navigation.NavArgumentBuilder]. */
typealias ArgBuilder = androidx.navigation.NavArgumentBuilder
