/*
 * Turns the view model's events channel into a flow and handles each login status result sent by
 * VcpToZennomexLoginJob. On success it launches the sync-done call on the view model's scope and
 * then runs the completion callback. On error it only flags the UI state. invoke suspends while
 * collecting, so it runs until the channel closes or the calling coroutine is cancelled.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result

class HomeScreenCollectJob(
    private val viewModel: HomeScreenViewModel,
    private val onComplete: () -> Unit
) {

    suspend operator fun invoke() {
        // Collect the results sent through the events channel
        viewModel.events
            .receiveAsFlow()
            .collect(HomeEventCollector(viewModel, onComplete))
    }

    class HomeEventCollector<T>(
        private val viewModel: HomeScreenViewModel,
        private val onComplete: () -> Unit
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Every element must be a Result whatever T is, since the value is cast before
            // matching.
            when (value as Result<*>) {
                is Result.Success<*> -> {
                    viewModel.viewModelScope.launch {
                        SetZennomexEnabledJob(viewModel).invoke()
                    }
                    // Runs right after the launch, without waiting for the sync-done call to
                    // finish.
                    onComplete()
                }

                is Result.Error -> {
                    // An error leaves onComplete and the sync call unrun.
                    viewModel.uiState.update {
                        it.copy(isError = true)
                    }
                }
            }
        }
    }
}
