/*
 * Top-level review payload grouping the physician and pura sections with call-duration entries.
 */
package app.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewResponse(
    @SerialName("physician")
    val physicianReview: PhysicianReviewResponse = PhysicianReviewResponse(),
    @SerialName("pura")
    val puraReview: PuraReviewResponse = PuraReviewResponse(),
    val callDuration: List<CallDurationResponse> = emptyList()
)
