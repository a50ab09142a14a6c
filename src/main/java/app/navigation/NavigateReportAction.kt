/*
 * Navigates to ScreenDefinition.AppointmentFlow through a query URL built with no parameters.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

class NavigateReportAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(buildQueryUrl(ScreenDefinition.AppointmentFlow))
    }
}
