/*
 * Zero-argument callback that calls clearErrors on the captured view model each time it is
 * invoked.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InvokeModelMethodLambda(private val model: AppointmentValidationViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        model.clearErrors()
    }
}
