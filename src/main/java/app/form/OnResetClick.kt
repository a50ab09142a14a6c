/*
 * Resets the form, then sets presentAppointmentDetail to true; the update comes after the reset so
 * the flag is true whatever the reset wrote.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import kotlinx.coroutines.flow.update

class OnResetClick(val viewModel: AppointmentValidationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetFormState()
        viewModel.formState.update {
            it.copy(
                presentAppointmentDetail = true
            )
        }
    }
}
