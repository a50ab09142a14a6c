/*
 * Copies the appointment details given to the confirmation screen into the view model's UI state
 * in one update, so the screen can draw the summary from state alone.
 */
package appointmentconfirmation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * Copies the appointment details passed to the screen into the view model's UI state.
 */
internal class UpdateAppointmentStateJob(
    private val viewModel: AppointmentConfirmationViewModel,
    private val physicianId: Long,
    private val isOnline: Boolean,
    private val physicianName: String,
    private val physicianDisplayName: String,
    private val consultationFee: Long,
    private val specialityName: String,
    private val priceAmount: Long,
    private val slotDatetime: String,
    private val typeCode: Int,
    private val slotId: Long,
    private val facilityName: String,
    private val physicianImage: String,
    private val facilityId: Long = 0L,
    private val specialityId: Long = 0L,
    private val slotHeaderId: Int = 0,
) {
    /**
     * update applies the copy atomically and retries if another writer changes the state in the
     * meantime. State fields not listed here, such as isLoading and the dialog flags, keep their
     * current values. isOnline is stored as isTeleconsultation, and slotDatetime as slotTime,
     * which the screen later parses as dd/MM/yyyy HH:mm.
     */
    fun execute() {
        Log.d("ProfileImage", physicianImage)
        viewModel.uiState.update {
            it.copy(
                specialityName = specialityName,
                consultationFee = consultationFee,
                priceAmount = priceAmount,
                physicianId = physicianId,
                physicianName = physicianName,
                physicianDisplayName = physicianDisplayName,
                isTeleconsultation = isOnline,
                facilityName = facilityName,
                physicianImage = physicianImage,
                slotTime = slotDatetime,
                facilityId = facilityId,
                specialityId = specialityId,
                slotHeaderId = slotHeaderId,
                typeCode = typeCode,
                slotId = slotId,
            )
        }
    }
}
