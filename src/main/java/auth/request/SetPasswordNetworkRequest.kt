/*
 * Serializable password-reset payload keyed by mobile; absent JSON keys decode to empty strings.
 */
package auth.request

import kotlinx.serialization.Serializable

@Serializable
data class SetPasswordNetworkRequest(
    val confirmPassword: String = "",
    val mobile: String = "",
    val newPassword: String = "",
    val verifieduuId: String = "",
)
