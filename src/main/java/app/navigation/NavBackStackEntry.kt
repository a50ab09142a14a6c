package app.navigation

/** The navigation library's [androidx.navigation.NavBackStackEntry] under the name the route classes import. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
