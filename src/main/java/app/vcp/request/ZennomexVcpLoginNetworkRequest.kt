/*
 * Serializable login request carrying tokens, session id, type, user name and eid strings.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, labels this type in polymorphic encoding.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.ZennomexVCPLoginNetworkRequest")
data class ZennomexVCPLoginNetworkRequest(
    val accessToken: String = "",
    val refreshToken: String = "",
    val sessionId: String = "",
    val type: String = "",
    val userName: String = "",
    val eid: String = "",
)
