package app.navigation2

import routing.buildTemplateUrl
import dj.h0_2

class OpenRecentActivity(
    private val viewModel: h0_2
) : () -> Unit {
    /**
     * Navigates to Destination.Widgets using its template route, with no parameters.
     */
    override fun invoke() {
        val route = buildTemplateUrl(Destination.Widgets)
        viewModel.navigate(route)
    }
}
