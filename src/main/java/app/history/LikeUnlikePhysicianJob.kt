/*
 * Toggles a physician's liked state through the view model's physician repository, and updates the
 * appointment only when that repository call returns Result.Success.
 */
package app.history

import ae.torvevik.vcp.ui.screen.appointment_history.AppointmentHistoryViewModel
import app.model.Appointment2
import app.model.Physician
import app.model5.LikeUnLikePhysician
import result.Result

suspend fun LikeUnlikePhysicianJob(physician: Physician, viewModel: AppointmentHistoryViewModel, appointment: Appointment2) {
    val params = LikeUnLikePhysician(physician.physicianId.toString())

    // A physician who is not liked is synced and the appointment gets true; an already liked one
    // is removed and it gets false.
    if (!physician.isLiked) {
        val result = viewModel.physicianRepo.syncItem(params)
        if (result is Result.Success) {
            AppointmentHistoryViewModel.updateAppointment(viewModel, appointment, true)
        }
    } else {
        val result2 = viewModel.physicianRepo.removeItem(params)
        if (result2 is Result.Success) {
            AppointmentHistoryViewModel.updateAppointment(viewModel, appointment, false)
        }
    }
}
