/*
 * Serializable request for report details by patient, date range, type and order.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only patientId accepts null.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.MedicalReportDetailNetworkRequest")
data class MedicalReportDetailNetworkRequest(
    val patientId: String?,
    val fromDate: String,
    val toDate: String,
    val type: String,
    val orderId: String,
)
