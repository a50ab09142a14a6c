/*
 * Holds the filters for one report detail; only patientId may be null.
 */
package app.model5

data class MedicalReportDetailRequest(
    val patientId: String?,
    val fromDate: String,
    val toDate: String,
    val type: String,
    val orderId: String

)
