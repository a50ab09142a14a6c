/*
 * Decodes prescription history into filter parameters, read from the filterParams key, and a list
 * of orders.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing, decoding gives a default filter object and an empty order list.
 */
@Serializable
data class PrescriptionHistoryNetworkResponse(
    @SerialName("filterParams")
    val filterParamsHistoryNetworkResponse: FilterParamsHistoryNetworkResponse = FilterParamsHistoryNetworkResponse(),
    val orders: List<PrescriptionNetworkResponse2> = listOf()
)
