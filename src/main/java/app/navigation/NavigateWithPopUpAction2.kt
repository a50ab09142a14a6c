/*
 * Callback that navigates to Home and, through NavigateToDestinationAction, clears the back stack
 * down to and including any earlier Home entry.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

internal class NavigateWithPopUpAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            buildTemplateUrl(AppRoute.Home),
            NavigateToDestinationAction
        )
    }
}
