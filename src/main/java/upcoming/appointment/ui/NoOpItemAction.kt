/*
 * Shared do-nothing default for callbacks that receive one appointment, such as item clicks.
 */
package upcoming.appointment.ui

import app.model.Appointment2

val NoOpItemAction: (Appointment2) -> Unit = {}
