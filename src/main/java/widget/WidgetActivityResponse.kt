/*
 * Decodes a widget activity payload in which the JSON keys today, week, month and year fill
 * properties with different names.
 */
package widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so all four keys must be present when decoding.
 */
@Serializable
data class WidgetActivityResponse(
    @SerialName("today")
    val dayAchievedDto: DayAchievedDto,
    @SerialName("week")
    val weekGraphDto: PeriodGraphDto,
    @SerialName("month")
    val monthGraphDto: PeriodGraphDto,
    @SerialName("year")
    val yearGraphDto: PeriodGraphDto
)
