/*
 * Shared navigation options that pop the back stack to the Home route before the new destination
 * is added; PopUpToInclusiveOn2 configures that pop.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder
import app.analytics.buildTemplateUrl

object NavigateToHomeRoute2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navGraph: NavOptionsBuilder) {
        navGraph.popUpTo(Destination.Home.buildTemplateUrl(), PopUpToInclusiveOn2)
    }
}
