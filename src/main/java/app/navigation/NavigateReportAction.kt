package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl

/**
 * Opens the flow screen; the query URL carries no arguments.
 */
class NavigateReportAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(buildQueryUrl(AppointmentRoute.FlowScreen))
    }
}
