/*
 * Starts authorization for the chosen card type and, only when the callback supplies a provider,
 * launches separate coroutines that submit the link event and publish the type on the event
 * channel. It also sets the saving flag. A null provider is only logged.
 */
package app.connect.ui

import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.health2.CardType
import kotlinx.coroutines.launch

internal suspend fun ConfigureFitDeviceCoroutine(viewModel: DeviceConfigViewModel, deviceType: CardType) {
    viewModel.deviceRepository.launchAuthorization(deviceType) { provider ->
        if (provider != null) {
            // Only WHOOP also records the challenges-viewed action before the shared linking
            // steps.
            if (deviceType == CardType.WHOOP) {
                viewModel.configRepository.setChallengesViewedAction()
            }


            // Each launch runs on its own in the view model's scope, so the callback does not wait
            // for either one to finish.
            viewModel.viewModelScope.launch { SetDeviceLinkedCoroutine(viewModel, deviceType) }
            viewModel.mutableSavingState.value = true

            viewModel.viewModelScope.launch { ConfigureFitDeviceInnerCoroutine(viewModel, deviceType) }
        } else {
            // Nothing changes in the UI state on this path, so the saving flag stays as it was.
            Log.e("TAG", "configureFitDevice: Something went wrong")
        }
    }
}
