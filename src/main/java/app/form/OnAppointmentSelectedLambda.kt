/*
 * Callback that stores the Appointment it receives as formState.appointment, retrying the
 * compare-and-set until no concurrent writer intervened.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.model.Appointment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class OnAppointmentSelectedLambda(private val model: AppointmentValidationViewModel) : Lambda<Unit>(1), Function1<Appointment, Unit> {
    override fun invoke(appointment: Appointment) {
        while (true) {
            val atomicRef = model.formState
            val current = atomicRef.value
            var value = current
            // The validation coroutines read appointment from formState, so they act on this
            // stored value.
            if (atomicRef.compareAndSet(value, value.copy(appointment = appointment))) {
                return
            }
        }
    }
}
