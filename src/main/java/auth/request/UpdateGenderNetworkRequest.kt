/*
 * Serializable request body for a gender update, carrying a numeric gender code.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An omitted gender decodes to 0, while an explicit null stays null.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.pura.auth.request.UpdateGenderNetworkRequest")
data class UpdateGenderNetworkRequest(
    val gender: Int? = 0
)
