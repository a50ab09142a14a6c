/*
 * Holds an appointment review's state in one MutableStateFlow and changes it only through
 * compare-and-set loops, each copying the current state with some fields changed and retrying if
 * another writer got in first. submitReview builds a request from that state, sends it through
 * reviewRepo on viewModelScope and records the outcome as flags that clearRating and clearComment
 * reset. ratingAppointment waits on those flags, and getFenvoMexModel exposes the state once
 * setAppointmentId has given a positive id.
 */
package ae.torvevik.vcp.ui.screen.appointement_review

import kotlinx.coroutines.flow.MutableStateFlow

import androidx.lifecycle.viewModelScope

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import app.data.remote.RemoteDataSource
import app.data.remote.ReportSource

import app.model4.PhysicianRating
import app.model4.PuraRating
import app.model4.SubmitReview

import result.Result

import app.review.getReviewData

import app.fenvomex.FenvoMexUiState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class FenvoMexViewModel(
    application: Application,
    val reviewRepo: ReportSource,
    val appointmentsRepo :RemoteDataSource

) : AndroidViewModel(application) {

    val uiState = MutableStateFlow(FenvoMexUiState(0f))

    init {
        getReviewData()
    }

    /**
     * Resets only isShowError, which ends the error shown after a failed submission.
     */
    fun clearRating() {
        // Retries until the new state is swapped in atomically
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(isShowError = false)))
    }

    /**
     * Resets only isSuccess, so a later ratingAppointment waits for a fresh answer instead of
     * returning at once.
     */
    fun clearComment() {
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(isSuccess = false)))
    }

    /**
     * The comparison is strict, so a rating of 3.0 is not high but 3.5 is.
     */
    fun isHighRating(): Boolean {
        return uiState.value.puraRating > 3f
    }

    fun submitReview() {

        viewModelScope.launch {
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(isLoading = true)))
            // The ratings are truncated by toInt, so 4.5 stars is sent as 4, and each field is
            // read from uiState separately.
            val submitReviewRequest = SubmitReview(
                appointmentId = uiState.value.appointmentId,
                physicianRating = PhysicianRating(
                    rating = uiState.value.physicianRating.toInt(),
                    comment = uiState.value.physicianReview.text,
                    reason = uiState.value.physicianSelectedReviewReasons
                ),
                puraRating = PuraRating(
                    rating = uiState.value.puraRating.toInt(),
                    comment = uiState.value.puraReview.text,
                    reason = uiState.value.puraSelectedReviewReasons
                )
            )
            when (val result = reviewRepo.submitReport(submitReviewRequest)) {
                is Result.Success -> {
                    // A missing message is stored as an empty string, so successMessage is not
                    // null after a success.
                    val message = result.value.message ?: ""
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(isSuccess = true, successMessage = message)))
                }
                is Result.Error -> {
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(isShowError = true, errorException = result.exception
                    )))
                }
            }
            // This runs after either branch, so loading ends once submitReport returns.
            do {
                val current = uiState.value
            } while (!uiState.compareAndSet(current, current.copy(isLoading = false)))
        }
    }
    /**
     * Any id above zero makes getFenvoMexModel return the state rather than null.
     */
    fun setAppointmentId(appointmentId: Long) {
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(appointmentId = appointmentId)))
    }

    /**
     * Sends the ratings given in the review sheet ([submitReview]) and returns once its answer is
     * in [uiState], so a screen that leaves on return doesn't cut the request short.
     */
    suspend fun ratingAppointment() {
        submitReview()
        uiState.first { it.isSuccess || it.isShowError }
    }

    /** The review being written once an appointment is set (its sheet opens on it), else null. */
    fun getFenvoMexModel(): FenvoMexUiState? = uiState.value.takeIf { it.appointmentId > 0L }

}
