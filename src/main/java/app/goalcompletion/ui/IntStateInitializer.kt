/*
 * Supplies a fresh MutableIntState starting at 0, used as a saveable initializer.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object IntStateInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
