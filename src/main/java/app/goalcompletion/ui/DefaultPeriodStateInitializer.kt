/*
 * Supplies the initial Compose state for a saveable duration selection, starting at
 * DurationType.DAY.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.goal.DurationType

internal object DefaultPeriodStateInitializer : () -> MutableState<DurationType> {
    override fun invoke(): MutableState<DurationType> = mutableStateOf(DurationType.DAY)
}
