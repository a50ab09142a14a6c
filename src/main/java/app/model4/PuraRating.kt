/*
 * Has the same shape as PhysicianRating: a comment, a numeric rating and the selected reasons.
 */
package app.model4

data class PuraRating(
    val comment: String,
    val rating: Int,
    val reason: List<ReviewReason>
)
