/*
 * Callback that pushes the sick leave list route on top of the current stack.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateToFirstRoute(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(AppRoute.SickLeave))
    }
}
