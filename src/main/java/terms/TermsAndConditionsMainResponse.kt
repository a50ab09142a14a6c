/*
 * Response model for a terms record; no field has a default, so decoding fails if any is absent.
 */
package terms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.terms.TermsAndConditionsMainResponse")
data class TermsAndConditionsMainResponse(
    val id: String,
    val teamsTemp: String,
    val type: String,
    val termsType: String,
    val createdAt: String,
    val updatedAt: String,
)
