package app.navigation

/** The navigate options block's receiver (androidx.navigation.NavOptionsBuilder) under the name the main graph's option blocks use. */
typealias NavGraphScope = androidx.navigation.NavOptionsBuilder
