/*
 * Launches refreshInit in the view model's own scope and returns without waiting for it to finish.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeViewModelInitCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.viewModelScope.launch {
            viewModel.refreshInit()
        }
    }
}
