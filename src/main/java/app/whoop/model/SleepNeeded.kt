/*
 * Holds four Long millisecond amounts read from snake_case JSON keys: a baseline and the needs
 * attributed to sleep debt, recent strain and a recent nap.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SleepNeeded(
    @SerialName("baseline_milli") val baselineMillis: Long,
    @SerialName("need_from_sleep_debt_milli") val needFromSleepDebtMillis: Long,
    @SerialName("need_from_recent_strain_milli") val needFromRecentStrainMillis: Long,
    @SerialName("need_from_recent_nap_milli") val needFromRecentNapMillis: Long
)
