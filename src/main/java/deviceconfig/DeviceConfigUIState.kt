/*
 * Holds the device configuration screen state as one value; its defaults mean no devices, a hidden
 * change dialog, ConfigureFitbit pending and no onward step.
 */
package deviceconfig

import app.connect.ui.ChallengeTab
import app.connect.ui.ConfigureEvent
import app.health2.CardType

data class DeviceConfigUIState(
    val lastConnectedDevice: CardType? = null,
    val connectedDevice: CardType? = null,
    val showChangeDeviceDialog: Boolean = false,
    val sourceNav: ChallengeTab? = null,
    val sdkToBeConnected: ConfigureEvent = ConfigureEvent.ConfigureFitbit,
    val nextToDeviceConfiguration: Boolean = false,
)
