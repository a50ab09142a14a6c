/*
 * Confirms a booking from the slot sheet: it starts hiding the sheet, then passes eight fields of
 * the current bookingState to onConfirm in a fixed order.
 */
package appointment.booking

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import app.model4.Slot
import app.model4.SlotMain
import doctor.state.AvailableDoctorsUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitBookingLambda(
    private val scope: CoroutineScope,
    private val onConfirm: (Slot, Long, String, String, Boolean, Long, String, String) -> Unit,
    private val controller: ModalBottomSheetState,
    private val bookingState: State<AvailableDoctorsUIState>,
) : (SlotMain) -> Unit {
    /**
     * The SlotMain argument is ignored; the slot passed on is bookingState's selectedSlot, which
     * must already be set.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") slot: SlotMain) {
        scope.launch {
            controller.hide()
        }
        // The order must match onConfirm: slot, physician id, name, display name, teleconsultation
        // flag, facility id, facility name, image.
        onConfirm(
            bookingState.value.selectedSlot,
            bookingState.value.physicianId,
            bookingState.value.physicianName,
            bookingState.value.physicianDisplayName,
            bookingState.value.isTeleconsultation,
            bookingState.value.facilityId,
            bookingState.value.facilityName,
            bookingState.value.physicianImage,
        )
    }
}
