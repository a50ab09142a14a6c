/*
 * Handles a UiEvent by navigating the given controller to the appointment booking template URL.
 */
package app.navigation

import androidx.navigation.NavController
import app.analytics.buildTemplateUrl
import app.events.UiEvent

class ShowMessageAction(
    private val navigator: NavController
) : (UiEvent) -> Unit {
    /**
     * The event is not read, so every call performs the same navigation.
     */
    override fun invoke(it: UiEvent) {
        val routeString:String = Route2.AppointmentBookingRoute.buildTemplateUrl()
        navigator.navigate(routeString)
    }
}
