/*
 * Serializable list of available slot strings, with hours allowed to be null.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class GetWareHouseTimeSlotsResponse(
    val availableSlots: List<String>,
    val hours: Long?
)
