/*
 * Wraps a list of medical reports with a count; absent keys decode as an empty list and zero.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.reports.MedicalReportsMainResponse")
data class MedicalReportsMainResponse(
    val results: List<MedicalReportResponse> = emptyList(),
    val totalItems: Int? = 0
)
