/*
 * Shared do-nothing default for callbacks that take no arguments, such as back.
 */
package upcoming.appointment.ui

val NoOpAction: () -> Unit = {}
