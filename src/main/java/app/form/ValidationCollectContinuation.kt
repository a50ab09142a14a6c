/*
 * Feeds the view model's validation flow into a new ValidationResultCollector; invoke suspends
 * until the flow completes or is cancelled.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel

class ValidationCollectContinuation(
    private val viewModel: AppointmentValidationViewModel
) {
    suspend fun invoke() {
        viewModel.validationFlow.collect(ValidationResultCollector(viewModel))
    }
}
