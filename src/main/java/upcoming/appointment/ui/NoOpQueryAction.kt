/*
 * Shared do-nothing default for callbacks that receive a query string, such as search.
 */
package upcoming.appointment.ui

val NoOpQueryAction: (String) -> Unit = {}
