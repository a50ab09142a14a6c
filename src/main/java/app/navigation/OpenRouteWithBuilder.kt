/*
 * Callback that returns to Home through NavigateToRouteBuilder. For example, a stack of Home,
 * Booking, Confirmation becomes just Home.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

class OpenRouteWithBuilder(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            buildTemplateUrl(AppRoute.Home),
            builder = NavigateToRouteBuilder
        )
    }
}
