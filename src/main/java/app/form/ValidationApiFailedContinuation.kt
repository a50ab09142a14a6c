/*
 * Puts the form into the ERROR validation state and stores the given message in the same update,
 * so both fields change together; an empty message is stored as is.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.data.AppointmentValidation
import kotlinx.coroutines.flow.update

class ValidationApiFailedContinuation(
    private val viewModel: AppointmentValidationViewModel,
    private val errorMsg: String
) {
    suspend fun invoke() {
        viewModel.formState.update {
            it.copy(
                errorMessage = errorMsg,
                appointmentValidation = AppointmentValidation.ERROR
            )
        }
    }
}
