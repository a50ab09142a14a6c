/*
 * Refreshes the view model each time the fitness sync status flow emits a Success state.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.filter
import state.LoadState

class HomeViewModelCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.syncFitnessRepository.statusFlow
            .filter { it is LoadState.Success }
            .collect {
                viewModel.refresh()
            }
    }
}
