/*
 * One sleep level with its seconds; missing fields decode as null and zero.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.SleepLevelData")
data class SleepLevelData(
    val level: String? = null,
    val seconds: Int = 0
)
