/*
 * Shared empty no-argument callback for slots that must do nothing.
 */
package app.challenge.ui2

private val NoOpAction: () -> Unit = {}
