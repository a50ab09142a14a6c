/*
 * Describes one report menu entry by its icon, name, title and ReportType.
 */
package app.model4

data class ClinicalReportMenu(
    val icon: String,
    val name: String,
    val title: String,
    val reportType: ReportType,
)
