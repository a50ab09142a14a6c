/*
 * Describes one medical report with its order, physician and file details. Its category and state
 * use ReportType and ReportStatus, and no field has a default.
 */
package app.model5

data class MedicalReport(
    val orderId: String,
    val orderDate: String,
    val updatedDate:String,
    val physicianName: String,
    val displayName: String,
    val filePath: String,
    val fileName: String,
    val iconUrl: String,
    val reportType: ReportType,
    val reportStatus: ReportStatus
)
