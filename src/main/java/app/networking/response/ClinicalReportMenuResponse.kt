package app.networking.response

import kotlinx.serialization.Serializable

/**
 * One entry of the clinical reporting menu as the lookup endpoint sends it; reportType is the
 * server's text ("lab", "radiology", "sickLeave" ...) and is turned into a ReportType on mapping.
 */
@Serializable
data class ClinicalReportMenuResponse(
    val icon: String? = null,
    val name: String? = null,
    val title: String? = null,
    val reportType: String? = null,
)
