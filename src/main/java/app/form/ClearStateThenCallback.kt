package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClearStateThenCallback(private val model: AppointmentValidationViewModel, private val onComplete: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Sets showModifyAppointmentDialog to false with a compare-and-set retry and keeps every other field.
     */
    override fun invoke() {
        // Retry until the state update is applied atomically.
        while (true) {
            val atomicRef = model.formState
            val current = atomicRef.value
            var value = current
            if (atomicRef.compareAndSet(value, value.copy(showModifyAppointmentDialog = false))) break
        }
        // Called only after showModifyAppointmentDialog is stored as false.
        onComplete()
    }
}
