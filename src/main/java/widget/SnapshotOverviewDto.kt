/*
 * Serializable holder for overview totals, per-metric percentages and a list of graph points; no
 * property is renamed, so each property name is also its JSON key.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class SnapshotOverviewDto(
    val totalSteps: Float,
    val totalCalories: Float,
    val totalSleep: Float,
    val totalRecovery: Float,
    val totalStrain: Float,
    val totalPercentage: Float,
    val totalWhoopPercentage: Float,
    val stepsPercentage: Float,
    val caloriesPercentage: Float,
    val sleepPercentage: Float,
    val recoveryPercentage: Float,
    val strainPercentage: Float,
    val graph: List<SnapshotGraphDto>
)
