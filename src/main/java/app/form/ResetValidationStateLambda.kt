package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ResetValidationStateLambda(private val model: AppointmentValidationViewModel) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Sets showModifyAppointmentDialog to true. Retries while another update wins the compare-and-set; other
     * fields are kept.
     */
    override fun invoke() {
        while (true) {
            val atomicRef = model.formState
            val current = atomicRef.value
            var value = current
            if (atomicRef.compareAndSet(value, value.copy(showModifyAppointmentDialog = true))) {
                return
            }
        }
    }
}
