/*
 * Serializable payload pairing a numeric group code with an email address.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.JoinGroupNetworkRequest")
data class JoinGroupNetworkRequest(
    val groupCode: Int,
    val emailId: String,
)
