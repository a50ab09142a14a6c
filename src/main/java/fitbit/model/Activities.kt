/*
 * Dated entry with a string value and two zone lists; absent fields decode as empty.
 */
package fitbit.model

import kotlinx.serialization.Serializable

@Serializable
data class Activities(
    val dateTime: String? = "",
    val value: String? = "",
    val heartRateZones: List<HeartRateZone>? = ArrayList(),
    val customHeartRateZones: List<HeartRateZone>? = ArrayList()
)
