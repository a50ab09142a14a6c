/*
 * Holds a submitted physician rating: a free-text comment, a numeric rating and the chosen review
 * reasons.
 */
package app.model4

data class PhysicianRating(
    val comment: String,
    val rating: Int,
    val reason: List<ReviewReason>
)
