/*
 * Describes one sleep log entry for kotlinx.serialization; each property is nullable with a
 * default, so an absent JSON key decodes to that default, while an explicit null stays null.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name replaces the Kotlin class name in the serial descriptor.
 */
@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.Log")
data class Log(
        val logId: Long? = 0,
        val type: String? = "",
        val dateOfSleep: String? = "",
        val duration: Long? = 0,
        val efficiency: Long? = 0,
        val startTime: String? = "",
        val endTime: String? = "",
        val infoCode: Int? = 0,
        val isMainSleep: Boolean? = false,
        val minutesAfterWakeup: Long? = 0,
        val minutesAsleep: Long? = 0,
        val minutesAwake: Long? = 0,
        val minutesToFallAsleep: Long? = 0,
        val timeInBed: Long? = 0,
        val logType: String? = "",
        val levels: SleepLevel? = null
)
