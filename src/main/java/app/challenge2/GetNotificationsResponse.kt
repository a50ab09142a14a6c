/*
 * Holds one page of decoded notifications together with the page number, page size and total
 * count.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode as an empty list or zero.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.GetNotificationsResponse")
data class GetNotificationsResponse(
    val data: List<GetNotificationsTypeResponse> = ArrayList(),
    val page: Int = 0,
    val pageSize: Int = 0,
    val totalCount: Int = 0
)
