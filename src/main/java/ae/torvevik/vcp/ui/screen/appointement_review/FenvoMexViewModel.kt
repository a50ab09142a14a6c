package ae.torvevik.vcp.ui.screen.appointement_review

import app.flow.i1_2

import app.util2.e_2

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import app.data.remote.RemoteDataSource
import app.data.remote.ReportSource

import app.model4.PhysicianRating
import app.model4.PuraRating
import app.model4.SubmitReview

import result.Result

import app.review.ReviewDataCoroutine

import app.fenvomex.FenvoMexUiState

import x00.g_2

class FenvoMexViewModel(
    application: Application,
    val reviewRepo: ReportSource,
    val appointmentsRepo :RemoteDataSource

) : AndroidViewModel(application) {

    val uiState = i1_2.c(FenvoMexUiState(0))

    init {
        g_2.b(e_2.u(this), null, 0, ReviewDataCoroutine(this, null), 3)
    }

    fun clearRating() {
        // Retries until the new state is swapped in atomically
        do {
            val current = uiState.value
        } while (!uiState.b(current, current.copy(isSubmitting = false)))
    }

    fun clearComment() {
        // Each attempt rereads the current value, so a change made in between is kept, not
        // overwritten.
        do {
            val current = uiState.value
        } while (!uiState.b(current, current.copy(isReviewSubmitted = false)))
    }

    fun isHighRating(): Boolean {
        // Strictly above 3: a rating of 3.0 is not high, 3.5 is.
        return uiState.value.puraRating > 3f
    }

    fun submitReview() {

        g_2.b(e_2.u(this), null, 0, {
            // Loading is raised before the request is built, so it covers the whole call.
            do {
                val current = uiState.value
            } while (!uiState.b(current, current.copy(isLoading = true)))
            // Ratings are truncated by toInt(): 4.9 is sent as 4.
            val submitReviewRequest = SubmitReview(
                appointment = uiState.value.appointment.id,
                physicianReview = PhysicianRating(
                    rating = uiState.value.physicianRating.toInt(),
                    review = uiState.value.physicianReview.text,
                    selectedReviewReasons = uiState.value.physicianSelectedReviewReasons
                ),
                puraReview = PuraRating(
                    rating = uiState.value.puraRating.toInt(),
                    review = uiState.value.puraReview.text,
                    selectedReviewReasons = uiState.value.puraSelectedReviewReasons
                )
            )
            when (val result = reviewRepo.submitReport(submitReviewRequest)) {
                is Result.Success -> {
                    // A null message is stored as an empty string.
                    val message = result.value.message ?: ""
                    do {
                        val current = uiState.value
                    } while (!uiState.b(current, current.copy(isReviewSubmitted = true, successMessage = message)))
                }
                is Result.Error -> {
                    do {
                        val current = uiState.value
                    } while (!uiState.b(current, current.copy(isSubmitting = true, errorException = result.exception
                    )))
                }
            }
            // Reached after both Success and Error, so loading is cleared either way.
            do {
                val current = uiState.value
            } while (!uiState.b(current, current.copy(isLoading = false)))
        }, 3)
    }
    fun setAppointmentId(appointmentId: Long) {
        do {
            val current = uiState.value
        } while (!uiState.b(current, current.copy(showDoctorReview = appointmentId)))
    }

}
