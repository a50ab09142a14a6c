package api.request

/**
 * Set-password request. Callers name the new password newPassword or password, and the verified
 * id token or uuid; [newPassword] and [verifieduuId] hold whichever was given.
 */
class SetPasswordRequest(
    val mobile: String,
    val confirmPassword: String,
    newPassword: String? = null,
    password: String? = null,
    token: String? = null,
    uuid: String? = null,
) {
    val newPassword: String = newPassword ?: password.orEmpty()
    val verifieduuId: String = token ?: uuid.orEmpty()
}
