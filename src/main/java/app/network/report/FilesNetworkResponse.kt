/*
 * Describes one attached file's metadata as decoded from JSON; MedicalReportDetailResponse holds a
 * list of these.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes as null; displayName is read from the
 * "displayText" key.
 */
@Serializable
data class FilesNetworkResponse(
    val id: Int? = null,
    val patientId: String? = null,
    val encounterId: String? = null,
    val orderId: String? = null,
    val filePath: String? = null,
    val type: String? = null,
    val fileName: String? = null,
    @SerialName("displayText")
    val displayName: String? = null,
    val iconUrl: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
