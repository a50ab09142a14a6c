/*
 * A callback that stores each progress value it receives in the view model's progressState.
 */
package app.goalcompletion.ui

import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel

class ProgressValueSetter(

    private val viewModel: GoalCompletionViewModel

) : (Float) -> Unit {

    override fun invoke(value: Float) {

        viewModel.progressState.value = value

    }

}
