/*
 * Shared no-op callback for screen slots that need no action.
 */
package app.navigation

val EmptyActionLambda: () -> Unit = { }
