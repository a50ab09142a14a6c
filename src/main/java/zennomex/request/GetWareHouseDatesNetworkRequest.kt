/*
 * Serializable request with a nullable address id and date string, defaulting to 0 and empty.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class GetWareHouseDatesNetworkRequest(
    val addressId: Int? = 0,
    val currentDate: String? = ""
)
