/*
 * Count and minutes for one sleep state; both are nullable, but omitted values decode as zero.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.SleepLevelSummaryCount")
data class SleepLevelSummaryCount(
    val count: Long? = 0,
    val minutes: Long? = 0
)
