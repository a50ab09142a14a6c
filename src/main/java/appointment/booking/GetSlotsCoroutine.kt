/*
 * Fetches appointment slots for the selected date and hands them to the booking screen. It sets
 * isLoading, then builds an in-person or online request from the view model state. The response
 * goes into searchEvents, where the screen's collector turns it into state and possibly opens the
 * slot sheet. After the send returns, RefreshSlotsAction is run.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import kotlinx.coroutines.flow.update
import app.model5.GetSlotsForOnline
import app.model5.GetSlotsInPerson
import util.AddressParser.formatDate

suspend fun getSlots(
    viewModel: AppointmentBookingViewModel,
) {
    viewModel.state.update { currentState ->
        currentState.copy(
            isLoading = true
        )
    }

    // isTeleconsultation false calls fetchSlotsInPerson with the facility fields; true calls
    // fetchSlotsForOnline, whose request has no facility.
    val response = if (!viewModel.state.value.isTeleconsultation) {
        viewModel.appointments.fetchSlotsInPerson(
            getRequest = GetSlotsInPerson(
                endDate = formatDate(viewModel.state.value.selectedData),
                facilityId = viewModel.state.value.facilityId,
                facilityName = viewModel.state.value.facilityName,
                isTeleconsultation = viewModel.state.value.isTeleconsultation,
                physicianId = viewModel.state.value.physicianId,
                physicianName = viewModel.state.value.physicianName,
                specialityId = viewModel.state.value.specialityId,
                specialityName = viewModel.state.value.specialityName,
                startDate = formatDate(viewModel.state.value.selectedData),
            )
        )
    } else {
        viewModel.appointments.fetchSlotsForOnline(
            getRequest = GetSlotsForOnline(
                endDate = formatDate(viewModel.state.value.selectedData),
                isTeleconsultation = viewModel.state.value.isTeleconsultation,
                physicianId = viewModel.state.value.physicianId,
                physicianName = viewModel.state.value.physicianName,
                specialityId = viewModel.state.value.specialityId,
                specialityName = viewModel.state.value.specialityName,
                startDate = formatDate(viewModel.state.value.selectedData),
            )
        )
    }
    // isLoading is not cleared here; the screen's searchEvents collector resets it when it handles
    // this response.
    viewModel.searchEvents.send(response)

    // This runs only after the send has returned.
    app.appointment.inperson.RefreshSlotsAction(viewModel)()
}
