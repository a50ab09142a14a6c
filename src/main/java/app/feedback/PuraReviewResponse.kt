/*
 * Decodable model of a star-rating prompt: its questions, star counts and selectable reasons.
 */
package app.feedback

import kotlinx.serialization.Serializable

@Serializable
data class PuraReviewResponse(
    val defaultRating: Int = 0,
    val numberOfStar: Int = 0,
    val ratingQuestion: String = "",
    val reason: List<ReviewReasonResponse>  = emptyList(),
    val reviewQuestion: String = "",

)
