/*
 * Callback that opens the appointment confirmation route, built as a query URL without any
 * parameters.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

class NavigateToSecondRoute(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(buildQueryUrl(AppRoute.AppointmentConfirmation))
    }
}
