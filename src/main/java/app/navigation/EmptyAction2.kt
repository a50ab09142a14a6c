/*
 * Declares a shared zero-argument lambda that does nothing when called.
 */
package app.navigation

val EmptyAction2 = { }
