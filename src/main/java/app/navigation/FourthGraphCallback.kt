package app.navigation

/**
 * No-op passed as the fourth appointment graph callback.
 */
val FourthGraphCallback: () -> Unit = { }
