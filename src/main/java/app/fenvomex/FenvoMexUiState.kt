/*
 * Immutable state for the review screen, holding separate physician and Pura ratings, review texts
 * and chosen reasons, plus loading, error and success flags, the appointment, its duration text
 * and its id.
 */
package app.fenvomex

import app.coroutine.state.MiscUtils
import app.collections.persistent.PersistentVectorList
import app.common.TextFieldState
import app.model.Appointment2
import app.model4.Review
import app.model4.ReviewReason
import app.persistent.PersistentList
import app.util2.AppUtils
import app.util4.CommonUtils

/**
 * Defaults are ratings of 0, empty reason lists, no loading, error or success, appointmentId 0, an
 * Exception with message "Error", and an appointment from AppUtils.sampleAppointment with a blank
 * physician name; change fields with copy.
 */
data class FenvoMexUiState(
    val physicianRating: Float = 0.0f,
    val puraRating: Float = 0.0f,

    val physicianReview: TextFieldState = TextFieldState(),
    val puraReview: TextFieldState = TextFieldState(),

    val physicianSelectedReviewReasons: PersistentList<ReviewReason> = PersistentVectorList.EMPTY,
    val puraSelectedReviewReasons: PersistentList<ReviewReason> = PersistentVectorList.EMPTY,

    val reviewResponse: Review = CommonUtils.createRatingQuestions(),

    val isLoading: Boolean = false,
    val isShowError: Boolean = false,
    val errorException: Exception = java.lang.Exception("Error"),

    val isSuccess: Boolean = false,
    val successMessage: String = "",
    val appointment: Appointment2 = AppUtils.sampleAppointment().withPhysician(MiscUtils.createSampleDoctor().copy(physicianName = "")),
    val duration: String = "10 minutes",
    val showDoctorReview: Boolean = false,
    val showPuraReview: Boolean = false,
    val appointmentId: Long = 0
)
