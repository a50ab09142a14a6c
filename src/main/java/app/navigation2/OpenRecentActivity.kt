package app.navigation2

import app.analytics.buildTemplateUrl
import dj.h0_2

class OpenRecentActivity(
    private val viewModel: h0_2
) : () -> Unit {
    /**
     * Navigates to WidgetsDestination using its template route, with no parameters.
     */
    override fun invoke() {
        val route = buildTemplateUrl(Destination.WidgetsDestination)
        viewModel.navigate(route)
    }
}
