/*
 * Serializable request body carrying a numeric rating, a free-text comment and selected review
 * reasons.
 */
package app.vcp.request

import app.feedback.ReviewReasonResponse
import kotlinx.serialization.Serializable

@Serializable
data class PuraRatingRequestRequest(
    val comment: String,
    val rating: Int,
    val reason: List<ReviewReasonResponse>
)
