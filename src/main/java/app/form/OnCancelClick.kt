/*
 * Callback whose only effect is calling clearErrors on the given view model.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel

class OnCancelClick(val viewModel: AppointmentValidationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearErrors()
    }
}
