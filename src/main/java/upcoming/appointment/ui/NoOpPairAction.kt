/*
 * Shared do-nothing default for callbacks that take a physician and an appointment.
 */
package upcoming.appointment.ui

import app.model.Appointment2
import app.model.Physician

val NoOpPairAction: (Physician, Appointment2) -> Unit = { _, _ -> }
