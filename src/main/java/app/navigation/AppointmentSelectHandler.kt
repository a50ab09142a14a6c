/*
 * Adapts a callback taking an appointment and an end-call listener, forwarding both unchanged to
 * onSelect on every call.
 */
package app.navigation

import app.model.Appointment2
import viewmodel.VideoCallFragment.EndCallListener

internal class AppointmentSelectHandler(
    private val onSelect: (Appointment2, EndCallListener) -> Unit,
) : (Appointment2, EndCallListener) -> Unit {
    override fun invoke(appointmentId: Appointment2, it: EndCallListener) {
        onSelect(appointmentId, it)
    }
}
