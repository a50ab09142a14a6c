/*
 * One SpO2 entry with a date string, empty by default, and an optional Spo2Value.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.Spo2Summary")
data class Spo2Summary(
  val dateTime: String? = "",
  val value: Spo2Value? = null
)
