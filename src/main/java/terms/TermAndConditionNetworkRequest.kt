/*
 * Request body with one teleConcent field that defaults to "1".
 */
package terms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, teleConcent is left out of the output while it equals its default.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.terms.TermAndConditionNetworkRequest")
data class TermAndConditionNetworkRequest(
    val teleConcent: String = "1",
)
