/*
 * Groups a sleep log's level entries and summary; an absent data key decodes to an empty list.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.SleepLevel")
data class SleepLevel (
    val data: List<SleepLevelData>? = arrayListOf(),
    val summary: SleepLevelSummary? = null
)
