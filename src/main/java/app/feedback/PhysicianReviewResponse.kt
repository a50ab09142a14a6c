/*
 * Describes a physician rating prompt with its questions, star settings and reasons; every field
 * has a default, so missing keys still decode.
 */
package app.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.medapp.networking.data.model.vcp.response.feedback.PhysicianReviewResponse")
data class PhysicianReviewResponse(
    val defaultRating: Int= 0,
    val numberOfStar: Int = 0,
    val ratingQuestion: String = "",
    val reason: List<ReviewReasonResponse> = emptyList(),
    val reviewQuestion: String = ""
)
