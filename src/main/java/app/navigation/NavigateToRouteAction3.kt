/*
 * Callback that navigates the given controller to appointment confirmation, using the URL that
 * buildQueryUrl builds for that route.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

internal class NavigateToAppointmentConfirmationAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            buildQueryUrl(
                AppRoute.AppointmentConfirmation
            )
        )
    }
}
