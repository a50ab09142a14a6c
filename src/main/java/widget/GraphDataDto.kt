/*
 * Serializable bundle of five metric values, two overall percentages and five per-metric
 * percentages; only the per-metric percentages get snake_case serial names.
 */
package widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class GraphDataDto(
    val steps: Float,
    val calories: Float,
    val sleep: Float,
    val recovery: Float,
    val strain: Float,
    val percentage: Float,
    val whoopPercentage: Float,

    // Percentage fields, serialized under snake_case names
    @SerialName("percentage_steps")
    val percentageSteps: Float,

    @SerialName("percentage_calories")
    val percentageCalories: Float,

    @SerialName("percentage_sleep")
    val percentageSleep: Float,

    @SerialName("percentage_recovery")
    val percentageRecovery: Float,

    @SerialName("percentage_strain")
    val percentageStrain: Float
)
