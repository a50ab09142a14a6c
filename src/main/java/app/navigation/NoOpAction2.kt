/*
 * Declares a zero-argument lambda that does nothing, like EmptyAction2.
 */
package app.navigation

val NoOpAction2 = { }
