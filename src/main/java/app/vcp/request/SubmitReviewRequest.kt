/*
 * Review body for one appointment, sending its two ratings under the JSON keys physician and pura.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitReviewRequest(
    val appointmentId: Long,
    @SerialName("physician")
    val physicianRating: PhysicianRatingRequest,
    @SerialName("pura")
    val puraRating: PuraRatingRequestRequest
)
