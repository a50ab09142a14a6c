/*
 * Toggles whether a physician is liked through the view model's physician repo. Physicians not yet
 * liked are synced, and liked ones are removed. Only a Result.Success updates the appointment item
 * with the new flag.
 */
package upcoming.appointment.ui

import ae.torvevik.vcp.ui.screen.upcoming_appointment.UpcomingAppointmentViewModel
import app.model.Appointment2
import app.model.Physician
import app.model5.LikeUnLikePhysician
import result.Result

suspend fun LikeUnLikeCoroutine(
    model: UpcomingAppointmentViewModel,
    physician: Physician,
    appointment: Appointment2
) {
    val item = LikeUnLikePhysician(physician.physicianId.toString())
    if (!physician.isLiked) {
        // Any result other than success is ignored, so the appointment item keeps its old liked
        // state.
        when (model.physicianRepo.syncItem(item)) {
            is Result.Success -> UpcomingAppointmentViewModel.updateAppointmentItem(model, appointment, true)
            else -> {}
        }
    } else {
        when (model.physicianRepo.removeItem(item)) {
            is Result.Success -> UpcomingAppointmentViewModel.updateAppointmentItem(model, appointment, false)
            else -> {}
        }
    }
}
