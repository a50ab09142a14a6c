/*
 * One heart-rate entry of a date-time string and a nested value object, which stays null when
 * absent.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.HeartRateActivity")
data class HeartRateActivity(
    val dateTime: String? = "",
    val value: HeartRateActivityValue? = null
)
