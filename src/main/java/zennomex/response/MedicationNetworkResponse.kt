/*
 * Holds one medication entry decoded by kotlinx.serialization, with every field nullable and given
 * a default.
 */
package zennomex.response

import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, while an explicit JSON null still decodes as null.
 */
@Serializable
data class MedicationNetworkResponse(
    val brandName: String? = "",
    val copay: Float? = 0f,
    val drugDescription: String? = "",
    val insuranceStatus: String? = "",
    val insuranceStatusId: Int? = 0,
    val medicationRequestId: Long? = 0L,
    val medicineImage: String? = "",
    val quantity: Int? = 0,
    val removedBy: Int? = 0,
    val rejectionReason: String? = "",
    val isRemoved: Boolean? = false
)
