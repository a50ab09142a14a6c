/*
 * Serializable record with a medication request id, previous and new quantities and a removed
 * flag, all defaulting to zero or false.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class MedicationNetwork(
    val isRemoved: Boolean = false,
    val medicationRequestId: Long = 0,
    val newQuantity: Int = 0,
    val prevQuantity: Int = 0
)
