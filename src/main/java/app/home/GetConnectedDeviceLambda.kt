/*
 * Updates the widgets state with the connected device: the fetched profile if there is one,
 * otherwise a card type chosen from the last connected source name.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.health2.CardType
import kotlinx.coroutines.flow.update

internal class GetConnectedDeviceLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // Fetched before update, whose lambda may run more than once.
        val lastDevice = viewModel.devicesRepo.fetchProfile()
        viewModel.widgetsState.update {
            // Without a fetched device, fall back to the last connected source name.
            val device = lastDevice ?: when (viewModel.widgetsState.value.lastConnected) {
                "whoop" -> CardType.WHOOP
                else -> CardType.FITBIT
            }
            it.copy(deviceConnected = device)
        }
    }
}
