/*
 * Carries six millisecond counts, one for each zone from zero to five, decoded from snake_case
 * keys by kotlinx.serialization.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is a required Long, so decoding fails if any zone key is absent.
 */
@Serializable
data class ZoneDuration(
    @SerialName("zone_zero_milli")
    val zoneZeroMilli: Long,
    @SerialName("zone_one_milli")
    val zoneOneMilli: Long,
    @SerialName("zone_two_milli")
    val zoneTwoMilli: Long,
    @SerialName("zone_three_milli")
    val zoneThreeMilli: Long,
    @SerialName("zone_four_milli")
    val zoneFourMilli: Long,
    @SerialName("zone_five_milli")
    val zoneFiveMilli: Long
)
