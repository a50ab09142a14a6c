/*
 * Publishes the chosen device type on the view model's event channel.
 */
package app.connect.ui

import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import app.health2.CardType

internal suspend fun ConfigureFitDeviceInnerCoroutine(viewModel: DeviceConfigViewModel, deviceType: CardType) {
    viewModel.eventChannel.send(deviceType)
}
