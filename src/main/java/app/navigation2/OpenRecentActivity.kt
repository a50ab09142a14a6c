package app.navigation2

import androidx.navigation.NavController
import routing.buildTemplateUrl

class OpenRecentActivity(
    private val viewModel: NavController
) : () -> Unit {
    /**
     * Navigates to Destination.Widgets using its template route, with no parameters.
     */
    override fun invoke() {
        val route = buildTemplateUrl(Destination.Widgets)
        viewModel.navigate(route)
    }
}
