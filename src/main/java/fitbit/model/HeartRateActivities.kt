/*
 * Wraps a list of heart-rate entries read from the JSON key activities-heart instead of the
 * property name.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.HeartRateActivities")
data class HeartRateActivities(
    @SerialName("activities-heart")
    val heartRate: List<HeartRateActivity>? = ArrayList()
)
