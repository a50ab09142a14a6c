/*
 * Plain result of a join-group call: a success flag and an otpId.
 */
package app.model3

data class JoinGroup (
    val success: Boolean, val otpId: String)
