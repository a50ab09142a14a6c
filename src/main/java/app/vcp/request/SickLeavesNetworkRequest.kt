/*
 * Holds a nullable patient id and a required from/to date range as strings, serializable with
 * kotlinx.serialization.
 */
package app.vcp.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.SickLeavesNetworkRequest")
data class SickLeavesNetworkRequest(
    val patientId: String?,
    val fromDate: String,
    val toDate: String
)
