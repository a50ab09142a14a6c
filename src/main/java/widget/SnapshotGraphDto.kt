/*
 * Serializable snapshot for one date: five per-metric targets alongside a nested GraphDataDto of
 * values and percentages.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class SnapshotGraphDto(
    val date: String,

    val stepsTarget: Float,
    val calTarget: Float,
    val sleepTarget: Float,
    val recoveryTarget: Float,
    val strainTarget: Float,

    val data: GraphDataDto
)
