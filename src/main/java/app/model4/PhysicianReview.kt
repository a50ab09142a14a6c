/*
 * Describes the physician review prompt; every field has a default, so Review can build an empty
 * instance.
 */
package app.model4

data class PhysicianReview(
    val defaultRating: Int = 0,
    val numberOfStar: Int = 0,
    val ratingQuestion: String = "",
    val reason: List<ReviewReason> = listOf(),
    val reviewQuestion: String = ""
)
