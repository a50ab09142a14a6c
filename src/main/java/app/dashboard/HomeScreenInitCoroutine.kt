/*
 * Starts RefreshPageJob in a new coroutine on viewModelScope and returns without waiting, so the
 * job ends when the view model's scope is cancelled.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun HomeScreenInitCoroutine(viewModel: HomeScreenViewModel) {
    viewModel.viewModelScope.launch {
        RefreshPageJob(viewModel)()
    }
}
