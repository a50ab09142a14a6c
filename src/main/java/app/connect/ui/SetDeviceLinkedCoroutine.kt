/*
 * Passes the chosen device type to the devices update repository's submitEvent.
 */
package app.connect.ui

import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import app.health2.CardType

internal suspend fun SetDeviceLinkedCoroutine(viewModel: DeviceConfigViewModel, deviceType: CardType) {
    viewModel.devicesUpdateRepository.submitEvent(deviceType)
}
