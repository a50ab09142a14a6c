/*
 * Serializable container pairing a date string with a list of health items read from the
 * serialized key "data"; either field may be absent when decoding.
 */
package health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.model.HealthData")
data class HealthData(
    val date: String = "",
    @SerialName("data")
    val healthItems: MutableList<HealthItem> = mutableListOf(),
)
