/*
 * Holds a nullable order, patient and result, plus a report list and an email-sent flag.
 */
package app.model5

data class MedicalReportDetail(
    val order: Order?,
    val patientMedical: PatientMedical?,
    val results:MedicalReportDetailResult?,
    val medicalReportList: List<MedicalReport>,
    val isEmailSent: Boolean

)
