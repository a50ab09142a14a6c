/*
 * Wraps the report detail under a required "results" key, so decoding fails without it.
 */
package app.network.report

import kotlinx.serialization.Serializable

@Serializable
data class MedicalReportDetailMainResponse(
    val results: MedicalReportDetailResponse,
)
