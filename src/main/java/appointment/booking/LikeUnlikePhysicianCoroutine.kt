/*
 * Toggles a physician's liked status: an unliked physician is sent to physicians.syncItem and a
 * liked one to removeItem, both with the id as a string. Only a Success result flips the local
 * item through toggleItem.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import app.model.Physician
import app.model5.LikeUnLikePhysician
import result.Result

suspend fun likeUnLikePhysician(
    physician: Physician,
    viewModel: AppointmentBookingViewModel,
) {
    if (!physician.isLiked) {
        val response = viewModel.physicians.syncItem(
            LikeUnLikePhysician(
                physicianId = physician.physicianId.toString(),
            )
        )

        // Any non-success result is ignored, so the shown liked state changes only after the call
        // succeeds.
        when (response) {
            is Result.Success -> {
                viewModel.toggleItem(item = physician, isLiked = true)
            }

            else -> {}
        }
    } else {
        val response = viewModel.physicians.removeItem(
            LikeUnLikePhysician(
                physicianId = physician.physicianId.toString(),
            )
        )

        when (response) {
            is Result.Success -> {
                viewModel.toggleItem(item = physician, isLiked = false)
            }

            else -> {}
        }
    }
}
