/*
 * When invoked, navigates to the Screen.DeviceConfig route built by buildTemplateUrl.
 * EditProfileScreen2 passes this action to the profile editing screen.
 */
package app.navigation2

import routing.buildTemplateUrl
import androidx.navigation.NavHostController

class OpenTermsAction2(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigate(
            route = buildTemplateUrl(Screen.DeviceConfig)
        )
    }
}
