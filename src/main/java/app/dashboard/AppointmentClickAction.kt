/*
 * No-argument action that calls the stored callback with the stored appointment each time it is
 * invoked.
 */
package app.dashboard

import app.model.Appointment2

internal class AppointmentClickAction(
    private val onClick: (Appointment2) -> Unit,
    private val appointment: Appointment2,
) : () -> Unit {
    override fun invoke() {
        onClick(appointment)
    }
}
