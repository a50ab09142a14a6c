package app.payment.coroutine

import app.model.Appointment2

/**
 * Singleton handler: passing it makes appointment changes have no effect.
 */
object IgnoreAppointmentHandler : (Appointment2) -> Unit {
    override fun invoke(appointment: Appointment2) {
        // Handler that ignores appointment selection
    }
}
