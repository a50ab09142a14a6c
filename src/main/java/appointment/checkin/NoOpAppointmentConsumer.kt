/*
 * Supplies a shared appointment callback that ignores every value given.
 */
package appointment.checkin

import app.model.Appointment2

object NoOpAppointmentConsumer: (Appointment2) -> Unit { override fun invoke(p1: Appointment2) {} }
