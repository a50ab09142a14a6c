/*
 * Navigation options that pop the back stack up to and including the Home route before the new
 * destination is pushed.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

internal object NavigateToDestinationAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navGraphScope: NavOptionsBuilder) {
        navGraphScope.popUpTo(buildTemplateUrl(AppRoute.Home), PopUpToInclusiveAction)
    }
}
