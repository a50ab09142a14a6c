/*
 * Serializable password-reset payload keyed by userName; absent JSON keys decode to empty strings.
 */
package auth.request

import kotlinx.serialization.Serializable

@Serializable
data class SetPasswordForEmailNetworkRequest(
    val confirmPassword: String = "",
    val userName: String = "",
    val newPassword: String = "",
    val verifieduuId: String = "",
)
