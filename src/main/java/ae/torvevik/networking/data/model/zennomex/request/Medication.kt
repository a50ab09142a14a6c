package ae.torvevik.networking.data.model.zennomex.request

import kotlinx.serialization.Serializable

/**
 * One medication line of an [UpdateMedicationNetworkRequest]: the quantity before and after the
 * change, and whether the medication was removed.
 */
@Serializable
data class Medication(
    val isRemoved: Boolean = false,
    val medicationRequestId: Long = 0,
    val newQuantity: Int = 0,
    val prevQuantity: Int = 0
)
