/*
 * A shared no-op action, used as the default click handler.
 */
package app.prescription2

val EmptyAction: () -> Unit = {}
