/*
 * Shows the experience of the appointment's physician, read from the current UI state on each
 * recomposition.
 */
package app.ui.reschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.validationstate.AppointmentValidationUiState
import app.doctor.ui.ExperienceText

@Composable
fun TitleContent(stateHolder: State<AppointmentValidationUiState>) {
    ExperienceText(stateHolder.value.appointment.physician.experience)
}
