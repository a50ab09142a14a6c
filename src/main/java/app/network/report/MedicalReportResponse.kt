/*
 * Holds one medical report entry decoded with kotlinx.serialization; every field is nullable with
 * a default, so absent JSON keys become empty strings or a default physician object.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys physician and displayText map onto the renamed properties.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.reports.MedicalReportResponse")
data class MedicalReportResponse(
    val type: String? = "",
    @SerialName("physician")
    val physicianMedicalResponse: PhysicianMedicalResponse? = PhysicianMedicalResponse(),
    val orderDate: String? = "",
    val updatedAt: String? = "",
    val status: String? = "",
    val image: String? = "",
    val fileName: String? = "",
    val filePath: String? = "",
    val iconUrl: String? = "",
    val orderId: String? = "",
    @SerialName("displayText")
    val displayName: String? = ""
)
