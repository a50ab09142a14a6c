/*
 * Reads whether VCP storage is active and stores that flag in the UI state. Only when the flag is
 * true does it start the dashboard's four data loads.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefreshPageJob(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke() {
        // Get the status of the VCP storage
        val response = viewModel.vcpStorageRepo.isActive()

        // Update UI state
        viewModel.uiState.update {
            // The flag is written even when false, so the UI also reflects inactive storage.
            it.copy(isZennomexEnabled = response)
        }

        // Each fetch gets its own coroutine, so one slow load does not hold up the others, and
        // invoke returns without awaiting any of them.
        if (response) {
            // Call all the required fetch methods
            viewModel.viewModelScope.launch { ClinicalMenuFetch(viewModel) }
            viewModel.viewModelScope.launch { SpecialitiesFetch(viewModel, 10, 0) }
            viewModel.viewModelScope.launch { UpcomingAppointmentsFetch(viewModel) }
            viewModel.viewModelScope.launch { HistoryAppointmentsFetch(viewModel) }
        }
    }
}
