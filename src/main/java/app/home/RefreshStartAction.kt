/*
 * Starts a refresh. It raises the alert flag right away, then syncs and refreshes in the view
 * model scope.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RefreshStartAction(private val viewModel: HomeViewModel) : () -> Unit {
  override fun invoke() {
    // The flag is set before the launch, so it is already raised while the sync runs.
    viewModel.alertState.value = true
    viewModel.viewModelScope.launch { refreshSyncAndData(viewModel) }
  }
}
