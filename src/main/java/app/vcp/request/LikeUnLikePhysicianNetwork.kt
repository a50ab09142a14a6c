/*
 * Serializable request naming one physician by id, which is null when absent.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.LikeUnLikePhysicianNetwork")
data class LikeUnLikePhysicianNetwork(
    val physicianId: String? = null,
)
