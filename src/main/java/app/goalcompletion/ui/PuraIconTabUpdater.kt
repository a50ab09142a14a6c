/*
 * A callback that records the chosen tab in the view model's summaryState.
 */
package app.goalcompletion.ui

import app.ui.widgets.PuraIconTabEnum
import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import kotlinx.coroutines.flow.update

class PuraIconTabUpdater(

    private val viewModel: GoalCompletionViewModel

) : (PuraIconTabEnum) -> Unit {

    override fun invoke(tab: PuraIconTabEnum) {

        // update applies the copy atomically, and all other summary fields keep their values.
        viewModel.summaryState.update {

            it.copy(selectedPuraTab = tab)

        }

    }

}
