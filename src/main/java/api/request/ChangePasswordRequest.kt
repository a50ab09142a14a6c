package api.request

/** The change-password form: the current password and the new one typed twice. */
data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String,
    val confirmPassword: String,
)
