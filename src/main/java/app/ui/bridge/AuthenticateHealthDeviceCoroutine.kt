package app.ui.bridge

import ae.torvevik.pura.ui.activity.MainViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs when a sync came back Unauthorized: the linked wearable's token is no longer accepted, so
 * its sign-in flow starts again, and once it gives a new token the sync is run again. A cancelled
 * sign-in (null) leaves things as they are.
 */
suspend fun AuthenticateHealthDeviceCoroutine(viewModel: MainViewModel) {
    val device = viewModel.devicesRepo.fetchProfile() ?: return
    viewModel.healthDataStore.launchAuthorization(device) { deviceModel ->
        if (deviceModel != null) {
            viewModel.viewModelScope.launch {
                viewModel.syncFitnessRepository.forceSync()
            }
        }
    }
}
