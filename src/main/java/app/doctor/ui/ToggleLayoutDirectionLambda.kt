/*
 * Each invocation flips the Boolean state, then sets dirtyFlag on the constraint set.
 */
package app.doctor.ui

import androidx.compose.runtime.MutableState
import constraintlayout.InlineConstraintSet

class ToggleLayoutDirectionLambda(
    val state: MutableState<Boolean>,
    val constraintSet: InlineConstraintSet
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        constraintSet.dirtyFlag = true
    }
}
