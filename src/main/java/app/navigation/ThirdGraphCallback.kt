package app.navigation

/**
 * No-op passed as the third appointment graph callback.
 */
val ThirdGraphCallback: () -> Unit = { }
