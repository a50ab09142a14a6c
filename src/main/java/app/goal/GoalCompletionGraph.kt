/*
 * Bundles averages, per-date goal results and one graph series each for steps, calories, sleep,
 * recovery and strain.
 */
package app.goal

import app.health2.GraphItem
import app.persistent.PersistentList

/**
 * Each average field pairs with the graph series of the same metric.
 */
data class GoalCompletionGraph(
    val averageSteps: Float,
    val averageCalories: Float,
    val averageSleep: Float,
    val averageRecovery: Float,
    val averageStrain: Float,
    val results: PersistentList<GoalCompletionResult>,
    val stepsGraphData: PersistentList<GraphItem>,
    val sleepGraphData: PersistentList<GraphItem>,
    val caloriesGraphData: PersistentList<GraphItem>,
    val recoveryGraphData: PersistentList<GraphItem>,
    val strainGraphData: PersistentList<GraphItem>,
)
