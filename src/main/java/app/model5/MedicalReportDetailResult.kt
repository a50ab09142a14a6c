/*
 * Holds one report's dates, status, signer and result rows; every field is non-null and the dates
 * are plain strings.
 */
package app.model5

data class MedicalReportDetailResult(
    val epiNumber: String,
    val orderActivityType: String,
    val resultDate: String,
    val reportName: String,
    val orderStatus: ReportStatus,
    val result: String,
    val reportDocumentedDate: String,
    val examDate: String,
    val reportSignedBy: String,
    val resultData: List<MedicalReportResult>

)
