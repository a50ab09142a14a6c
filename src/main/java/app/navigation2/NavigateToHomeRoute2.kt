package app.navigation2

import app.analytics.buildTemplateUrl
import app.navigation.NavGraphScope

/**
 * Navigate options block that pops the back stack to the Home route, applying PopUpToInclusiveOn2.
 */
object NavigateToHomeRoute2 : (NavGraphScope) -> Unit {
    override fun invoke(navGraph: NavGraphScope) {
        navGraph.popUpTo(Destination.Home.buildTemplateUrl(), PopUpToInclusiveOn2)
    }
}
