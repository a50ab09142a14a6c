package app.navigation2

import routing.buildTemplateUrl
import dj.h0_2

class OpenDeviceConnect(
    private val viewModel: h0_2
) : () -> Unit {
    /**
     * Navigates to the Gender screen using its template route, with no arguments.
     */
    override fun invoke() {
        val route = buildTemplateUrl(Screen.Gender)
        viewModel.navigate(route)
    }
}
