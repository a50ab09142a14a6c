/*
 * Removes the selected widget by launching a removal coroutine on the repository's app scope, then
 * clears the selection; nothing happens when no widget is selected.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.repository.impl.RemoveWidgetCoroutine
import app.repository.impl.WidgetUpdateRepo
import kotlinx.coroutines.launch

internal class ConfirmRemoveWidgetRef(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        val state = viewModel.selectedState.value
        if (state != null) {
            val heartRateRepo = viewModel.heartRateRepo as WidgetUpdateRepo
            // The state id is captured before the selection is cleared below.
            heartRateRepo.appScope.launch { RemoveWidgetCoroutine(heartRateRepo, state.id)() }
            viewModel.selectedState.value = null
        }
    }
}
