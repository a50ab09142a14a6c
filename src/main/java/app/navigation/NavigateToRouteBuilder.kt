/*
 * Navigation options that pop back to Home, including Home itself. Navigating to Home with them
 * therefore leaves one fresh Home entry.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

object NavigateToRouteBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            buildTemplateUrl(AppRoute.Home),
            PopUpToInclusiveAction3
        )
    }
}
