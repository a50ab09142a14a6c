/*
 * Callback that builds an appointment from the current UI state, submits it through the repository
 * and sends the result on syncEvents. It runs in a viewModelScope coroutine, so it stops if the
 * view model is cleared. isLoading is raised before the request and lowered after the result is
 * sent.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model5.CreateAppointment

internal class ConfirmAppointmentAction(private val viewModel: AppointmentConfirmationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update { it.copy(isLoading = true) }
            // The state is read after isLoading is set, so the request is built from one snapshot
            // and ignores edits made while the call is in flight.
            val state = viewModel.uiState.value
            viewModel.appointmentsRepo
                .submitRequest(
                    CreateAppointment(
                        physicianId = state.physicianId,
                        isTeleconsultation = state.isTeleconsultation,
                        physicianName = state.physicianName,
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
                .also { result -> viewModel.syncEvents.send(result) }
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
}
