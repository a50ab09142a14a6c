package parser

import app.mapping.AppMappers.Companion.toResultType
import app.model4.ClinicalReportMenu
import app.model4.ReportType
import app.networking.response.ClinicalReportMenuResponse

/**
 * Maps a reporting-menu entry to the UI model; absent texts become "", an unknown report type NONE.
 */
fun ClinicalReportMenuResponse.toClinicalReportMenu(): ClinicalReportMenu = ClinicalReportMenu(
    icon = icon.orEmpty(),
    name = name.orEmpty(),
    title = title.orEmpty(),
    reportType = reportType?.toResultType() ?: ReportType.NONE,
)
