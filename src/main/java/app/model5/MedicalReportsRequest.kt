/*
 * Patient and date-range filter in which only patientId may be null.
 */
package app.model5

data class MedicalReportsRequest(
    val patientId: String?,
    val fromDate: String,
    val toDate: String
)
