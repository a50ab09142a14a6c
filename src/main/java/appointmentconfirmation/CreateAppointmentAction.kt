/*
 * Callback that builds an appointment from the current UI state, passes it to the repository's
 * fetchReports and sends the result on confirmationEvents. Unlike the submit action, the request
 * also carries physicianDisplayName. Everything runs in a viewModelScope coroutine, with isLoading
 * set before the call and cleared afterwards.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model5.CreateAppointment

internal class CreateAppointmentAction(private val viewModel: AppointmentConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update { it.copy(isLoading = true) }
            // This snapshot is taken after isLoading is raised, and the request uses these values
            // even if the state changes during the call.
            val state = viewModel.uiState.value
            viewModel.appointmentsRepo
                .fetchReports(
                    CreateAppointment(
                        physicianId = state.physicianId,
                        isTeleconsultation = state.isTeleconsultation,
                        physicianName = state.physicianName,
                        physicianDisplayName = state.physicianDisplayName,
                        specialityId = state.specialityId,
                        specialityName = state.specialityName,
                        facilityId = state.facilityId,
                        appointmentNotes = state.appointmentNotes,
                        appointmentType = state.appointmentType,
                        reasonForVisit = state.reasonForVisit,
                        slotDateTime = state.slotTime,
                        slotHeaderId = state.slotHeaderId,
                        slotId = state.slotId
                    )
                )
                .also { result -> viewModel.confirmationEvents.send(result) }
            // This line is reached only after send returns, so the loading flag stays up until the
            // result has been handed off.
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
}
