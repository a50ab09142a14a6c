/*
 * Pairs one appointment id with a PhysicianRating and a PuraRating.
 */
package app.model4

data class SubmitReview(
    val appointmentId: Long,
    val physicianRating: PhysicianRating,
    val puraRating: PuraRating
)
