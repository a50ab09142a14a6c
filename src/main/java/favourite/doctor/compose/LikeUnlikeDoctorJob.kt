package favourite.doctor.compose

import ae.torvevik.vcp.ui.screen.favourite_doctor.FavouriteDoctorViewModel
import app.model.Physician
import app.model5.LikeUnLikePhysician
import kotlinx.coroutines.flow.update
import result.Result

suspend fun likeUnlikeDoctor(doctor: Physician, viewModel: FavouriteDoctorViewModel) {
    // Only removes likes: a doctor not liked returns without sending any request.
    if (!doctor.isLiked) return
    val likeUnlikeRequest = LikeUnLikePhysician(doctor.physicianId.toString())
    val result = viewModel.physicianRepo.removeItem(likeUnlikeRequest)
    // On success the doctor joins the ids the list drops; a failed removal leaves them as they were.
    if (result is Result.Success) {
        viewModel.favourites.update { it + doctor.physicianId }
    }
}
