/*
 * Turns every Unit event it receives into a call to setDialogVisible(true) on its view model.
 */
package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

class JoinDialogCollector(private val viewModel: ChallengesScreenViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.setDialogVisible(true)
    }
}
