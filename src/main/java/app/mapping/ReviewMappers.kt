package app.mapping

import app.feedback.ReviewReasonResponse
import app.feedback.ReviewResponse
import app.model4.CallDuration
import app.model4.PhysicianReview
import app.model4.PuraReview
import app.model4.Review
import app.model4.ReviewReason
import app.model4.SubmitReview
import app.vcp.request.PhysicianRatingRequest
import app.vcp.request.PuraRatingRequestRequest
import app.vcp.request.SubmitReviewRequest

/**
 * The feedback form as the server sends it (physician part, Pura part, call durations), field for
 * field as the UI model.
 */
fun ReviewResponse.toReview(): Review = Review(
    physicianReview = PhysicianReview(
        defaultRating = physicianReview.defaultRating,
        numberOfStar = physicianReview.numberOfStar,
        ratingQuestion = physicianReview.ratingQuestion,
        reason = physicianReview.reason.map { ReviewReason(it.id, it.reason) },
        reviewQuestion = physicianReview.reviewQuestion
    ),
    puraReview = PuraReview(
        defaultRating = puraReview.defaultRating,
        numberOfStar = puraReview.numberOfStar,
        ratingQuestion = puraReview.ratingQuestion,
        reason = puraReview.reason.map { ReviewReason(it.id, it.reason) },
        reviewQuestion = puraReview.reviewQuestion
    ),
    callDuration = callDuration.map { CallDuration(it.callDuration) }
)

/**
 * The submitted ratings (comment, stars, chosen reasons) for one appointment, as the request body.
 */
fun SubmitReview.toSubmitReviewRequest(): SubmitReviewRequest = SubmitReviewRequest(
    appointmentId = appointmentId,
    physicianRating = PhysicianRatingRequest(
        comment = physicianRating.comment,
        rating = physicianRating.rating,
        reason = physicianRating.reason.map { ReviewReasonResponse(it.id, it.reason) }
    ),
    puraRating = PuraRatingRequestRequest(
        comment = puraRating.comment,
        rating = puraRating.rating,
        reason = puraRating.reason.map { ReviewReasonResponse(it.id, it.reason) }
    )
)
