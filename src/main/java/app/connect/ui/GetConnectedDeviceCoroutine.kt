/*
 * Fetches the currently connected device and the stored user's provider string, maps that string
 * to a card type, and writes the results into the UI state.
 */
package app.connect.ui

import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import app.health2.CardType

internal suspend fun GetConnectedDeviceCoroutine(viewModel: DeviceConfigViewModel) {
    val devdevDeviceType = viewModel.devicesRepository.fetchProfile()

    val user = viewModel.localUserRepository.getUser()

    val deviceProvider = user?.deviceProvider
    // The match ignores case, so "Fitbit" gives FITBIT. A missing user, a null provider or any
    // other string gives null.
    val lastDeviceProviderType = when {
        "fitbit".equals(deviceProvider, ignoreCase = true) -> CardType.FITBIT
        "whoop".equals(deviceProvider, ignoreCase = true) -> CardType.WHOOP
        "google_fit".equals(deviceProvider, ignoreCase = true) -> CardType.GOOGLE_FIT
        "health_connect".equals(deviceProvider, ignoreCase = true) -> CardType.GOOGLE_HEALTH_CONNECT
        else -> null
    }

    if (lastDeviceProviderType != null) {
        // The loop re-reads the state and retries whenever another writer changed it between the
        // read and the compare-and-set, so concurrent updates are not lost.
        while (true) {
            val previous = viewModel.mutableUiState.value
            val updated = previous.copy(
                lastConnectedDevice = lastDeviceProviderType,
                connectedDevice = devdevDeviceType
            )
            if (viewModel.mutableUiState.compareAndSet(previous, updated)) break
        }

    } else {
        // With no recognized provider, lastConnectedDevice keeps its previous value and only
        // connectedDevice is replaced.
        while (true) {
            val previous = viewModel.mutableUiState.value
            val updated = previous.copy(connectedDevice = devdevDeviceType)
            if (viewModel.mutableUiState.compareAndSet(previous, updated)) break
        }
    }
}
