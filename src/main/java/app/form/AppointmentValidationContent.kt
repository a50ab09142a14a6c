/*
 * Builds the appointment validation screen body: a full-size column with a back button, a 24 dp
 * gap, then the result content, which gets its actions as references to the view model's validate,
 * cancel and reschedule methods.
 */
package app.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.appointment.Appointment
import app.options.Function0Result
import app.common.BackButton
import app.validationstate.AppointmentValidationUiState

@Composable
private fun AppointmentValidationContent(
    modifier: Modifier,
    optionsState: State<Function0Result<Appointment>>,
    validationState: AppointmentValidationUiState,
    viewModel: AppointmentValidationViewModel,
    onBack: () -> Unit
) {
    Column(modifier = modifier.fillMaxSize()) {
        BackButton(onClick = onBack)
        Spacer(modifier = Modifier.height(24.dp))

        // Reading optionsState.value here makes this composable recompose whenever that state
        // changes; the same onBack goes to both the top button and the result content, so both run
        // the same callback.
        validationResultContent(
            modifier = Modifier.fillMaxWidth(),
            options = optionsState.value,
            state = validationState,
            onRefresh = viewModel::validateAppointment,
            onCancel = viewModel::onCancelAppointment,
            onReschedule = viewModel::onRescheduleAppointment,
            onBack = onBack
        )
    }
}
