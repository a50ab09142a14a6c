/*
 * Callable object that atomically replaces the view model's UI state with a copy whose search
 * query is empty.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import kotlinx.coroutines.flow.update

class ClearSearchQueryAction(private val viewModel: HomeScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(searchQuery = "") }
    }
}
