package app.navigation

import androidx.navigation.NavController
import app.analytics.buildTemplateUrl

/**
 * Opens appointment history, keeping the current back stack below it.
 */
class NavigateSettingsAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(Route.AppointmentHistory))
    }
}
