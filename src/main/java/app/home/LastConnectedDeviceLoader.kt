/*
 * Reads the current user through the view model's repository and, when a non-empty device provider
 * is set, stores it as lastConnected in widgetsState.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.update

class LastConnectedDeviceLoader(
    val label: HomeViewModel
) {

    suspend operator fun invoke() {
        val device = label.userRepository.getUser()

        if (device != null && device.deviceProvider.isNullOrEmpty().not())
            label.widgetsState.update {
                it.copy(lastConnected = device.deviceProvider)
            }
    }
}
