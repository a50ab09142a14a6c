/*
 * Serializable holder pairing a warehouse ID with its date strings.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class GetWareHouseDatesResponse(
    val dates: List<String>,
    val warehouseId: String
)
