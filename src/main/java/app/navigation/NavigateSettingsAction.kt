/*
 * Navigates to the AppRoute.AppointmentHistory template URL on the captured controller each time.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateSettingsAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(AppRoute.AppointmentHistory))
    }
}
