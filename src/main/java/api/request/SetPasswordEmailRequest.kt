package api.request

/**
 * Set-password request for a user who signs in by e-mail: [mobile] holds the e-mail address the
 * code was sent to, [uuid] the id the code verification returned.
 */
data class SetPasswordEmailRequest(
    val confirmPassword: String,
    val mobile: String,
    val password: String,
    val uuid: String
)
