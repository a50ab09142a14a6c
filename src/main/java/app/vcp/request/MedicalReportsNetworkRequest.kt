/*
 * Serializable request body carrying an optional patient identifier and a required date range,
 * both dates as plain strings.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.MedicalReportsNetworkRequest")
data class MedicalReportsNetworkRequest(
    val patientId :String?,
    val fromDate : String,
    val toDate : String
)
