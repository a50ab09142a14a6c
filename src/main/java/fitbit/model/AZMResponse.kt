/*
 * Maps the hyphenated JSON key onto a list; null when absent.
 */
package fitbit.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AZMResponse(@SerialName("activities-active-zone-minutes") val activitiesActiveZoneMinutes: List<AZMSummary>? = null)
