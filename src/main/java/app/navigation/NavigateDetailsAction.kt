package app.navigation

import androidx.navigation.NavController
import app.analytics.buildTemplateUrl

/**
 * Opens home and pops the back stack up to home.
 */
class NavigateDetailsAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(Route.VcpHome), NavGraphBuilderLambda)
    }
}
