/*
 * Holds a shared lambda that does nothing, usable as an empty callback.
 */
package app.challenge.award

val EmptyAction2 = { }
