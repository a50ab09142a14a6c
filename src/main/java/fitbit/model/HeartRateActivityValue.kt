/*
 * Heart-rate value of a resting rate and two zone lists of one type, defaulting to zero or empty
 * lists when omitted.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.HeartRateActivityValue")
data class HeartRateActivityValue(
    val restingHeartRate: Double? = 0.0,
    val heartRateZones: List<HeartRateZone>? = ArrayList(),
    val customHeartRateZones: List<HeartRateZone>? = ArrayList()
)
