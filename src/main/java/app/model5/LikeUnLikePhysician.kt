/*
 * Carries a physician id, typed as a String, for a like or unlike action.
 */
package app.model5

data class LikeUnLikePhysician(
    val physicianId : String
)
