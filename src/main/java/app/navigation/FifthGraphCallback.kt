package app.navigation

/**
 * No-op passed as the fifth appointment graph callback.
 */
val FifthGraphCallback: () -> Unit = { }
