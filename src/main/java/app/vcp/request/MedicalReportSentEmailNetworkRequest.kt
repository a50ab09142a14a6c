/*
 * Serializable request with one type string that has no default, so decoding needs it.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.MedicalReportSentEmailNetworkRequest")
data class MedicalReportSentEmailNetworkRequest(
    val type: String,
)
