/*
 * Minute counts for one entry; any JSON field that is missing decodes as 0.
 */
package fitbit.model

import kotlinx.serialization.Serializable

@Serializable
data class AZMValue(
    val activeZoneMinutes: Int = 0,
    val fatBurnActiveZoneMinutes: Int = 0,
    val cardioActiveZoneMinutes: Int = 0,
    val peakActiveZoneMinutes: Int = 0
)
