/*
 * Mirrors PhysicianReview field for field, with defaults of zero, empty strings and no reasons.
 */
package app.model4

data class PuraReview(
    val defaultRating: Int = 0,
    val numberOfStar: Int = 0,
    val ratingQuestion: String = "",
    val reason: List<ReviewReason> = listOf(),
    val reviewQuestion: String = ""
)
