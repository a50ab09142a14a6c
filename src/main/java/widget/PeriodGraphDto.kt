/*
 * Serializable period summary: an average plus its points, read from the graph key.
 */
package widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeriodGraphDto(
    val average: Float,
    @SerialName("graph")
    val graphItemsDto: List<GraphItemDto>
)
