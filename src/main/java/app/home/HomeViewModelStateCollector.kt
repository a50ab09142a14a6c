/*
 * Syncs fitness data, refreshes, then updates refreshEvents with whether the user is enabled. A
 * missing user counts as enabled.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel

class HomeViewModelStateCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.syncFitnessRepo.sync()
        viewModel.refresh()
        val user = viewModel.localUserRepo.getUser()
        viewModel.refreshEvents.update(user?.enabled != false)
    }
}
