package app.navigation2

import androidx.navigation.NavHostController
import app.connect.ui.ChallengeTab
import routing.buildTemplateUrl

/**
 * Leaves the device setup once the manual device is saved: back to the challenges list when the
 * setup was opened from there ([sourceNav]), otherwise back to the screen before the device-config
 * screen (settings, profile or home).
 */
class DeviceConfigNextAction(
    private val sourceNav: ChallengeTab,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val deviceConfig = buildTemplateUrl(Destination.ConfigureDevice)
        if (sourceNav == ChallengeTab.Challenges) {
            navigator.navigate(buildTemplateUrl(Destination.Challenges)) {
                popUpTo(deviceConfig) { inclusive = true }
            }
        } else if (!navigator.popBackStack(deviceConfig, inclusive = true)) {
            navigator.navigateUp()
        }
    }
}
