/*
 * Plain result holding whether the OTP was verified and the group name.
 */
package app.model3

data class JoinGroupOtp(val isOTPVerified: Boolean, val groupName: String)
