/*
 * Holds one medical report's detail: order, patient, results, attached files and an email-sent
 * flag.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order and patient come from the keys "order" and "patient"; every field defaults to null, so
 * absent keys still decode.
 */
@Serializable
data class MedicalReportDetailResponse(
    @SerialName("order")
    val orderNetworkResponse: OrderNetworkResponse? = null,
    @SerialName("patient")
    val patientMedicalResponse: PatientMedicalResponse? = null,
    val results: ReportResults? = null,
    val files: List<FilesNetworkResponse>? = null,
    val isEmailSent: Boolean? = null,
)
