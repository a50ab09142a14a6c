/*
 * Serializable rating submission that pairs a free-text comment and an integer rating with review
 * reasons.
 */
package app.vcp.request

import app.feedback.ReviewReasonResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so each must be supplied; an empty reason list is encoded as
 * an empty array.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.PhysicianRatingRequest")
data class PhysicianRatingRequest(
    val comment: String,
    val rating: Int,
    val reason: List<ReviewReasonResponse>
)
