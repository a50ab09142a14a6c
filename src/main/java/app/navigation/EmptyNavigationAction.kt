/*
 * Shared no-op callback, passed where a graph expects a handler.
 */
package app.navigation

val EmptyNavigationAction: () -> Unit = { }
