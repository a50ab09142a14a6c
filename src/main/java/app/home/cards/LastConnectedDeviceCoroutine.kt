package app.home.cards

import ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Records the user's last connected device (from the stored user) in the widgets screen's state. */
class LastConnectedDeviceCoroutine(private val viewModel: WidgetsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.getUser()?.deviceProvider
            ?.takeIf { it.isNotEmpty() }
            ?.let { device -> viewModel.uiState.update { it.copy(lastConnected = device) } }
    }
}
