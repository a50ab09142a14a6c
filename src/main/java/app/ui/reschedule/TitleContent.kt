package app.ui.reschedule

import androidx.compose.runtime.Composable
import app.validationstate.AppointmentValidationUiState
import pd.State
import app.doctor.ui.ExperienceText

@Composable
fun TitleContent(stateHolder: State<AppointmentValidationUiState>) {
    // Only the physician's experience is shown; nothing else from the appointment is used.
    ExperienceText(stateHolder.value.appointment.physician.experience)
}
