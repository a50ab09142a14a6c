/*
 * Groups both review prompts and the call durations; each part defaults to an empty instance or
 * list.
 */
package app.model4

data class Review(
    val physicianReview: PhysicianReview = PhysicianReview(),
    val puraReview: PuraReview = PuraReview(),
    val callDuration: List<CallDuration> = listOf()
)
