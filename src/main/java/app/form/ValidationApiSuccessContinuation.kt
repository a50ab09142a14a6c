/*
 * Marks validation as passed by moving the form to its next step in one update of the view model's
 * form state.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.data.AppointmentValidation
import app.validation.hasPendingCopay
import kotlinx.coroutines.flow.update

class ValidationApiSuccessContinuation(
    private val viewModel: AppointmentValidationViewModel
) {
    suspend fun invoke() {
        viewModel.formState.update {
            val appt = viewModel.formState.value.appointment
            // An appointment with a pending copay moves to CO_PAYMENT; any other appointment goes
            // straight to CHECK_IN.
            val nextStatus = if (appt.hasPendingCopay()) AppointmentValidation.CO_PAYMENT else AppointmentValidation.CHECK_IN
            it.copy(appointmentValidation = nextStatus)
        }
    }
}
