package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data class representing a summary of different sleep stages and their respective durations.
 *
 * @property totalInBedTimeMillis The total time spent in bed in milliseconds.
 * @property totalAwakeTimeMillis The total time spent awake during the sleep session in milliseconds.
 * @property totalNoDataTimeMillis The total time with no data during the sleep session in milliseconds.
 * @property totalLightSleepTimeMillis The total time spent in light sleep in milliseconds.
 * @property totalSlowWaveSleepTimeMillis The total time spent in slow-wave sleep in milliseconds.
 * @property totalRemSleepTimeMillis The total time spent in REM sleep in milliseconds.
 * @property sleepCycleCount The number of sleep cycles during the sleep session.
 * @property disturbanceCount The number of disturbances during the sleep session.
 */
@Serializable
data class StageSummary(
    @SerialName("total_in_bed_time_milli")
    val totalInBedTimeMillis: Long,
    @SerialName("total_awake_time_milli")
    val totalAwakeTimeMillis: Long,
    @SerialName("total_no_data_time_milli")
    val totalNoDataTimeMillis: Long,
    @SerialName("total_light_sleep_time_milli")
    val totalLightSleepTimeMillis: Long,
    @SerialName("total_slow_wave_sleep_time_milli")
    val totalSlowWaveSleepTimeMillis: Long,
    @SerialName("total_rem_sleep_time_milli")
    val totalRemSleepTimeMillis: Long,
    @SerialName("sleep_cycle_count")
    val sleepCycleCount: Int,
    @SerialName("disturbance_count")
    val disturbanceCount: Int
)
