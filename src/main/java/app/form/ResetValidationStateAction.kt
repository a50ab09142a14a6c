/*
 * Clears the form's isNavigationFinished flag in one atomic update of the view model's form state,
 * keeping every other field unchanged.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import kotlinx.coroutines.flow.update

class ResetValidationStateAction(
    private val viewModel: AppointmentValidationViewModel
) {
    operator fun invoke() {
        viewModel.formState.update {
            it.copy(isNavigationFinished = false)
        }
    }
}
