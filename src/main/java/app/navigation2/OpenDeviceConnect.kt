/*
 * A no-argument action that navigates to the template route of Screen.Gender, with no parameters.
 */
package app.navigation2

import androidx.navigation.NavController
import routing.buildTemplateUrl

class OpenDeviceConnect(
    private val viewModel: NavController
) : () -> Unit {
    override fun invoke() {
        val route = buildTemplateUrl(Screen.Gender)
        viewModel.navigate(route)
    }
}
