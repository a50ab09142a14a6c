/*
 * Serializable request body for a height update.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted fields decode to false and 0, while an explicit null stays null.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.pura.auth.request.UpdateHeightNetworkRequest")
data class UpdateHeightNetworkRequest(
    val isHeightFeet: Boolean? = false,
    val height: Int? = 0
)
