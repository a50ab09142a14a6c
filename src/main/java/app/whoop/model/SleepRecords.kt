/*
 * Holds a serializable list of SleepData under a JSON key named records.
 */
package app.whoop.model

import kotlinx.serialization.Serializable

@Serializable
data class SleepRecords(
    val records: List<SleepData>
)
