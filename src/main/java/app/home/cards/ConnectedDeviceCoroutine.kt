package app.home.cards

import ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel
import app.health2.CardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sets the device the widgets screen shows metrics for: the connected one, else the last connected
 * ("whoop" gives WHOOP), else FITBIT.
 */
class ConnectedDeviceCoroutine(private val viewModel: WidgetsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.devicesRepo.fetchProfile()
        viewModel.uiState.update {
            it.copy(deviceConnected = profile ?: if (it.lastConnected == "whoop") CardType.WHOOP else CardType.FITBIT)
        }
    }
}
