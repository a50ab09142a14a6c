package auth.request

import kotlinx.serialization.Serializable

/**
 * The body of the change-password call; the handler passes the three fields by position.
 */
@Serializable
data class ChangePasswordNetworkRequest(
    val currentPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
