/*
 * Holds a serializable list of RecoveryData under a JSON key named records.
 */
package app.whoop.model

import kotlinx.serialization.Serializable

@Serializable
data class RecoveryRecords(
    val records: List<RecoveryData>
)
