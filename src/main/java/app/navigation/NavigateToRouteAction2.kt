/*
 * Callback that pushes the upcoming-appointment route, built by buildTemplateUrl, onto the given
 * controller's back stack.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

internal class NavigateToUpcomingAppointmentAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(AppRoute.UpcomingAppointment))
    }
}
