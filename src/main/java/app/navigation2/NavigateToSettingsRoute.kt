package app.navigation2

import app.analytics.buildTemplateUrl
import app.navigation.NavGraphScope

/**
 * Navigate options block that pops the back stack to the Settings route, applying
 * PopUpToInclusiveOn.
 */
object NavigateToSettingsRoute : (NavGraphScope) -> Unit {
    override fun invoke(navGraph: NavGraphScope) {
        navGraph.popUpTo(Destination.Settings.buildTemplateUrl(), PopUpToInclusiveOn)
    }
}
