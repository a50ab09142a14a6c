/*
 * Serializable request with a nullable date and warehouse id as strings, both defaulting to empty.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class GetWareHouseTimeSlotNetworkRequest(
    val currentDate: String? = "",
    val warehouseId: String? = ""
)
