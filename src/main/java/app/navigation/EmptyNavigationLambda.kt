/*
 * Shared no-op zero-argument callback; invoking it has no effect.
 */
package app.navigation

val EmptyNavigationLambda: () -> Unit = { }
