/*
 * Holds a workout's scored metrics as a kotlinx.serialization record. Its snake_case JSON keys map
 * onto camelCase properties, and the per-zone times nest in a ZoneDuration object.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key, including the nested zone object,
 * is present. Strain and kilojoule are read under their own property names.
 */
@Serializable
data class WorkoutScore(
    val strain: Double,
    @SerialName("average_heart_rate")
    val averageHeartRate: Int,
    @SerialName("max_heart_rate")
    val maxHeartRate: Int,
    val kilojoule: Double,
    @SerialName("percent_recorded")
    val percentRecorded: Double,
    @SerialName("distance_meter")
    val distanceMeter: Double,
    @SerialName("altitude_gain_meter")
    val altitudeGainMeter: Double,
    @SerialName("altitude_change_meter")
    val altitudeChangeMeter: Double,
    @SerialName("zone_duration")
    val zoneDuration: ZoneDuration
)
