/*
 * Immutable record of one month's totals for steps, calories, sleep, recovery and strain, each
 * paired with a formatted string, plus per-metric progress values and the goal completion results.
 */
package app.domain.stats

import app.goal.GoalCompletionResult
import app.persistent.PersistentList

/**
 * As a data class, copy() that changes a raw total leaves its formatted string unchanged.
 */
data class MonthSnapshot(
    val monthShortName: String,
    val monthName: String,
    val totalSteps: Int,
    val totalStepsFormatted: String,
    val totalCalories: Int,
    val totalCaloriesFormatted: String,
    val totalSleep: Float,
    val totalSleepFormatted: String,
    val totalRecovery: Float,
    val totalRecoveryFormatted: String,
    val totalStrain: Float,
    val totalStrainFormatted: String,
    val totalProgress: Float,
    val totalWhoopProgress: Float,
    val stepsProgress: Float,
    val caloriesProgress: Float,
    val sleepProgress: Float,
    val recoveryProgress: Float,
    val strainProgress: Float,
    val results: PersistentList<GoalCompletionResult>,
)
