package app.navigation

/** The navigation library's [androidx.navigation.NavHostController] under the name the route classes import. */
typealias NavHostController = androidx.navigation.NavHostController
