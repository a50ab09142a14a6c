/*
 * Stores the tapped slot as selectedSlot in viewModel.state, replacing any earlier choice; nothing
 * is fetched or checked here.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import app.model4.Slot
import kotlinx.coroutines.flow.update

internal class SelectSlotLambda(
    private val viewModel: AppointmentBookingViewModel,
) : (Slot) -> Unit {
    override fun invoke(slot: Slot) {
        viewModel.state.update {
            it.copy(
                selectedSlot = slot
            )
        }
    }
}
