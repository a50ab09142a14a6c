/*
 * One serializable sample of time text, a double value and an integer level, each zero or empty if
 * missing.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.ActivitiesIntradayItem")
data class ActivitiesIntradayItem(
    val time: String = "",
    val value: Double = 0.0,
    val level: Int = 0
)
