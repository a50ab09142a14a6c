/*
 * Shows the languages of the appointment's physician, turned into an immutable list before being
 * passed to LanguagesLine.
 */
package app.ui.reschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.validationstate.AppointmentValidationUiState
import app.doctor.ui.LanguagesLine
import kotlinx.collections.immutable.toImmutableList

@Composable
fun FooterContent(stateHolder: State<AppointmentValidationUiState>) {
    LanguagesLine(stateHolder.value.appointment.physician.languages.toImmutableList())
}
