/*
 * Callback that dismisses the error dialog by writing into the model's shared formState.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DismissErrorLambda(private val model: AppointmentValidationViewModel) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Clears showErrorDialog with a compare-and-set retry; every other field of formState is
     * kept.
     */
    override fun invoke() {
        while (true) {
            val atomicRef = model.formState
            val current = atomicRef.value
            var value = current
            // compareAndSet fails when another writer replaced formState after the read; the loop
            // then rereads and rebuilds the copy, so that writer's changes are kept.
            if (atomicRef.compareAndSet(value, value.copy(showErrorDialog = false))) {
                return
            }
        }
    }
}
