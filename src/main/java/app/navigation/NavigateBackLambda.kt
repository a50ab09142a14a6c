/*
 * Appointment-type callback that ignores its argument and always navigates to the RootRoute.Auth
 * template URL.
 */
package app.navigation

import androidx.navigation.NavController
import app.analytics.buildTemplateUrl
import app.booking.AppointmentType

class NavigateBackLambda(private val navigator: NavController) : Function1<AppointmentType, Unit> {
    override fun invoke(type: AppointmentType) {
        navigator.navigate(buildTemplateUrl(RootRoute.Auth))
    }
}
