/*
 * Groups the count and minutes for the asleep, awake and restless states; any state absent from
 * the input stays null.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.SleepLevelSummary")
data class SleepLevelSummary(
    val asleep: SleepLevelSummaryCount? = null,
    val awake: SleepLevelSummaryCount? = null,
    val restless: SleepLevelSummaryCount? = null
)
