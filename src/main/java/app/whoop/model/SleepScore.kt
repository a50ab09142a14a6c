package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data class representing the score of a sleep activity.
 *
 * @property stageSummary The summary of different sleep stages.
 * @property sleepNeeded The sleep needed.
 * @property respiratoryRate The respiratory rate during sleep.
 * @property sleepPerformancePercentage The sleep performance as a percentage.
 * @property sleepConsistencyPercentage The sleep consistency as a percentage, if available.
 * @property sleepEfficiencyPercentage The sleep efficiency as a percentage.
 */
@Serializable
data class SleepScore(
    @SerialName("stage_summary")
    val stageSummary: StageSummary,
    @SerialName("sleep_needed")
    val sleepNeeded: SleepNeeded,
    @SerialName("respiratory_rate")
    val respiratoryRate: Double,
    @SerialName("sleep_performance_percentage")
    val sleepPerformancePercentage: Double,
    @SerialName("sleep_consistency_percentage")
    val sleepConsistencyPercentage: Double?,
    @SerialName("sleep_efficiency_percentage")
    val sleepEfficiencyPercentage: Double,
)
