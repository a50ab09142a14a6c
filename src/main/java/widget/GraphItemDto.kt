/*
 * Serializable single graph point: a date string and its float count.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class GraphItemDto(
    val date: String,
    val count: Float
)
